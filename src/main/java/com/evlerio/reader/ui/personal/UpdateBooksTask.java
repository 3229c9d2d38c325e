/*
 * Runnable that applies one loaded page of read books to a ReadedBooksView.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.cloud.DkUserReadBookManager;
import com.evlerio.reader.ui.general.expandable.ViewMode;

import java.util.Arrays;

class UpdateBooksTask
implements Runnable {
    final LoadBooksCallback callback;
    final DkUserReadBookManager.ReadBook[] books;
    final boolean hasMore;

    UpdateBooksTask(LoadBooksCallback loadBooksCallback, DkUserReadBookManager.ReadBook[] books, boolean hasMore) {
        this.callback = loadBooksCallback;
        this.books = books;
        this.hasMore = hasMore;
    }

    @Override
    public void run() {
        // A first page, at offset 0, replaces the list; later pages append to it.
        if (this.callback.offset == 0) {
            this.callback.view.readBooks.clear();
        }
        // Months are regrouped only when books arrived, so an empty page leaves monthGroups as
        // they were.
        if (this.books.length > 0) {
            this.callback.view.readBooks.addAll(Arrays.asList(this.books));
            this.callback.view.groupBooksByMonth();
        }
        // In edit mode, the edit listener refreshes its selection state after the list changes.
        if (this.callback.view.adapter.getViewMode() == ViewMode.Edit && this.callback.view.editListener != null) {
            this.callback.view.editListener.refreshSelection();
        }
        this.callback.view.getAdapter().onLoadFinished(this.hasMore);
        this.callback.view.updateSyncView();
    }
}
