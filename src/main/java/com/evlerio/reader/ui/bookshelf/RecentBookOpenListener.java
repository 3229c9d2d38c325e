package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

/**
 * A recent book tapped: the list closes and the book opens.
 */
class RecentBookOpenListener implements View.OnClickListener {
    final RecentBooksMenu menu;
    final BookshelfItem3 book;

    RecentBookOpenListener(RecentBooksMenu menu, BookshelfItem3 book) {
        this.menu = menu;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        menu.requestBack();
        menu.shelf.openBook(book);
    }
}
