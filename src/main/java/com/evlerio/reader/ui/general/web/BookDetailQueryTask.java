/*
 * Runnable that starts a book-detail query for one book id and hands the result to a
 * BookDetailListener, which reaches the controller back through this task's fields.
 */
package com.evlerio.reader.ui.general.web;

class BookDetailQueryTask implements Runnable {
    final StorePageController controller;
    final String bookId;

    BookDetailQueryTask(StorePageController storePageController, String bookId) {
        this.controller = storePageController;
        this.bookId = bookId;
    }

    @Override
    public void run() {
        this.controller.queryBookDetail(this.bookId, new BookDetailListener(this), true);
    }
}
