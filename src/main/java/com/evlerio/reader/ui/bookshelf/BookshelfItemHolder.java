package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

class BookshelfItemHolder {
    final BookshelfController owner;
    /**
     * Starts null and is public, so other code assigns it.
     */
    public BookshelfItem3 item;

    BookshelfItemHolder(BookshelfController controller) {
        this.owner = controller;
        this.item = null;
    }
}
