package com.evlerio.reader.domain.bookshelf;

/**
 * Tells the shelf's ready callbacks that the book is ready.
 */
class ItemReadyNotifyTask implements Runnable {
    final BookshelfManager bookshelf;
    final BookshelfBook book;

    ItemReadyNotifyTask(BookshelfManager bookshelf, BookshelfBook book) {
        this.bookshelf = bookshelf;
        this.book = book;
    }

    @Override
    public void run() {
        for (ItemReadyCallback callback : this.bookshelf.mReadyCallbacks) {
            callback.onItemReady(this.book);
        }
    }
}
