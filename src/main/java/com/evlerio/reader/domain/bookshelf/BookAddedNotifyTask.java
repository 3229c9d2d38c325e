package com.evlerio.reader.domain.bookshelf;

/**
 * Tells the listener that the book was put on the shelf.
 */
class BookAddedNotifyTask implements Runnable {
    final BookshelfChangeListener listener;
    final Book book;

    BookAddedNotifyTask(BookshelfChangeListener listener, Book book) {
        this.listener = listener;
        this.book = book;
    }

    @Override
    public void run() {
        this.listener.onItemUpdated(this.book);
    }
}
