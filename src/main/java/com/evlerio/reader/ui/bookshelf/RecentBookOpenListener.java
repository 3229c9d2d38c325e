package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;

/**
 * A recent book tapped: the list closes and the book opens.
 */
class RecentBookOpenListener implements View.OnClickListener {
    final RecentBooksMenu menu;
    final BookshelfBook book;

    RecentBookOpenListener(RecentBooksMenu menu, BookshelfBook book) {
        this.menu = menu;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        menu.requestBack();
        menu.shelf.openBook(book);
    }
}
