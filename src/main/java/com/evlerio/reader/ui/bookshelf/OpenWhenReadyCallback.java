package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.ItemReadyCallback;

/**
 * Opens the book the shelf downloads once all its files came.
 */
class OpenWhenReadyCallback implements ItemReadyCallback {
    final BookshelfController shelf;
    final BookshelfItem3 book;

    OpenWhenReadyCallback(BookshelfController shelf, BookshelfItem3 book) {
        this.shelf = shelf;
        this.book = book;
    }

    @Override
    public void onItemReady(BookshelfItem3 item) {
        if (item == book) {
            BookshelfManager.get().removeItemReadyCallback(this);
            shelf.openBook(item);
        }
    }
}
