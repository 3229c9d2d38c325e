package com.evlerio.reader.ui.surfing;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

class BookshelfRunnable implements Runnable {
    final SurfingController controller;
    final BookshelfItem3 item;

    BookshelfRunnable(SurfingController surfingController, BookshelfItem3 bookshelfItem3) {
        this.controller = surfingController;
        this.item = bookshelfItem3;
    }

    @Override
    public void run() {
        this.controller.bookshelf.showItem(this.item);
    }
}
