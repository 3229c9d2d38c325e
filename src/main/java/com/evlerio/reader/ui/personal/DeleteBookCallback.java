/*
 * Listens to one book's removal within a batch delete. All listeners in a batch share the
 * removedBooks list and the waiting dialog, and each success appends its own book. The listener
 * whose index is the last selected position finishes the batch: it removes the collected books
 * from the list view, dismisses the dialog, shows the removed count and runs the completion
 * callback.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.ui.BaseDialog;
import com.evlerio.reader.domain.cloud.DkUserReadBookManager;
import com.evlerio.reader.domain.cloud.ReadBookRemoveListener;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.res.Strings;

import java.util.ArrayList;

class DeleteBookCallback
implements ReadBookRemoveListener {
    final DeleteBooksCallback callback;
    final ArrayList removedBooks;
    final DkUserReadBookManager.ReadBook book;
    final int index;
    final ArrayList selectedBooks;
    final BaseDialog waitingDialog;

    DeleteBookCallback(DeleteBooksCallback deleteBooksCallback, ArrayList removedBooks, DkUserReadBookManager.ReadBook readBook, int index, ArrayList selectedBooks, BaseDialog dialog) {
        this.callback = deleteBooksCallback;
        this.removedBooks = removedBooks;
        this.book = readBook;
        this.index = index;
        this.selectedBooks = selectedBooks;
        this.waitingDialog = dialog;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onRemoveFailed(String message) {
        // A failed removal does not add its book, but at the last index it still closes the batch.
        // With three books selected, the listener at index 2 finishes the batch whatever its own
        // outcome.
        if (this.index == this.selectedBooks.size() - 1) {
            if (this.removedBooks.size() > 0) {
                this.callback.page.readBooksView.deleteBooks(this.removedBooks);
            }
            this.waitingDialog.dismiss();
            DkToast.makeText(this.callback.page.getContext(), String.format(this.callback.page.getString(Strings.bookshelf__shared__delete_files_num), this.removedBooks.size()), 1).show();
            this.callback.completion.run();
        }
    }

    @Override
    public void onRemoved() {
        this.removedBooks.add(this.book);
        if (this.index == this.selectedBooks.size() - 1) {
            if (this.removedBooks.size() > 0) {
                this.callback.page.readBooksView.deleteBooks(this.removedBooks);
            }
            this.waitingDialog.dismiss();
            DkToast.makeText(this.callback.page.getContext(), String.format(this.callback.page.getString(Strings.bookshelf__shared__delete_files_num), this.removedBooks.size()), 1).show();
            this.callback.completion.run();
        }
    }
}
