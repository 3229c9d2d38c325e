/*
 * Deferred action that, when run, tells the surfing controller's bookshelf to show the book
 * captured at construction.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;

class BookshelfRunnable implements Runnable {
    final SurfingController controller;
    final BookshelfBook item;

    BookshelfRunnable(SurfingController surfingController, BookshelfBook item) {
        this.controller = surfingController;
        this.item = item;
    }

    @Override
    public void run() {
        this.controller.bookshelf.showItem(this.item);
    }
}
