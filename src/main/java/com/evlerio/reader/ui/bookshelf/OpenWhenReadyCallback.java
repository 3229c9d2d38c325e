package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.bookshelf.ItemReadyCallback;

/**
 * Opens the book the shelf downloads once all its files came.
 */
class OpenWhenReadyCallback implements ItemReadyCallback {
    final BookshelfController shelf;
    final BookshelfBook book;

    OpenWhenReadyCallback(BookshelfController shelf, BookshelfBook book) {
        this.shelf = shelf;
        this.book = book;
    }

    @Override
    public void onItemReady(BookshelfBook item) {
        if (item == book) {
            BookshelfManager.get().removeItemReadyCallback(this);
            shelf.openBook(item);
        }
    }
}
