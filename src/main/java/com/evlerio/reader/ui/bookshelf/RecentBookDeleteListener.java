package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.RecentBookCallback;

/**
 * A recent book's delete: asks first; once deleted, the list closes.
 */
class RecentBookDeleteListener implements View.OnClickListener, RecentBookCallback {
    final RecentBooksMenu menu;
    final BookshelfBook book;

    RecentBookDeleteListener(RecentBooksMenu menu, BookshelfBook book) {
        this.menu = menu;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        menu.shelf.provider.confirmDeleteRecentBook(menu.getContext(), book, this);
    }

    @Override
    public void onDeleted(boolean withFile) {
        menu.requestBack();
    }

    @Override
    public void onCancelled() {
    }
}
