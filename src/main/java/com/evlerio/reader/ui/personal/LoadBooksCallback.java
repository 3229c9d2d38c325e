/*
 * Receives one page of read books for a ReadedBooksView load that started at the stored offset.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.cloud.DkUserReadBookManager;
import com.evlerio.reader.domain.cloud.ReadBooksListener;

class LoadBooksCallback
implements ReadBooksListener {
    final ReadedBooksView view;
    final int offset;

    LoadBooksCallback(ReadedBooksView readedBooksView, int offset) {
        this.view = readedBooksView;
        this.offset = offset;
    }

    @Override
    public void onReadBooksLoaded(DkUserReadBookManager.ReadBook[] books, boolean hasMore, boolean fromCache) {
        this.view.reachedEnd = !hasMore;
        // reachedEnd is set at once, but the books are applied only through the view's sign-in
        // step. The fromCache flag is not used.
        this.view.runAfterSignIn(new UpdateBooksTask(this, books, hasMore));
    }

    @Override
    public void onReadBooksLoadFailed(String message) {
        this.view.reachedEnd = false;
        this.view.getAdapter().onLoadFailed();
    }
}
