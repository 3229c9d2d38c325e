package com.evlerio.reader.ui.personal;

/**
 * Shows the loaded books, on the main thread.
 */
class BookshelfLoadedRunnable implements Runnable {
    final BookshelfLoadRunnable task;

    BookshelfLoadedRunnable(BookshelfLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.host.onBooksLoaded();
    }
}
