/*
 * Pairs a bookshelf controller with one shelf book, which stays null until a caller assigns it.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;

class BookshelfItemHolder {
    final BookshelfController owner;
    public BookshelfBook item;

    BookshelfItemHolder(BookshelfController controller) {
        this.owner = controller;
        this.item = null;
    }
}
