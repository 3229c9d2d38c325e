/*
 * Confirmation prompt for removing one recent book. OK deletes the book through the
 * BookshelfManager singleton and reports onDeleted(false), while Cancel only reports onCancelled.
 * BookshelfBookProvider.confirmDeleteRecentBook builds and labels it.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.RecentBookCallback;
import com.evlerio.reader.ui.general.PromptDialog;

class DeleteRecentBookDialog extends PromptDialog {
    final BookshelfBookProvider owner;
    final BookshelfBook book;
    final RecentBookCallback callback;

    DeleteRecentBookDialog(BookshelfBookProvider provider, Context context,
                           BookshelfBook item, RecentBookCallback recentBookCallback) {
        super(context);
        this.owner = provider;
        this.book = item;
        this.callback = recentBookCallback;
    }

    @Override
    protected void onOk() {
        super.onOk();
        // The book is deleted before the callback hears about it.
        BookshelfManager.getInstance().deleteBook(this.book);
        this.callback.onDeleted(false);
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        this.callback.onCancelled();
    }
}
