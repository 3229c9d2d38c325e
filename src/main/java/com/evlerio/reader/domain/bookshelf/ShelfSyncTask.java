package com.evlerio.reader.domain.bookshelf;

/**
 * Syncs the shelf with the cloud.
 */
class ShelfSyncTask implements Runnable {
    final BookshelfManager bookshelf;
    final boolean forced;
    final boolean withReading;

    ShelfSyncTask(BookshelfManager bookshelf, boolean forced, boolean withReading) {
        this.bookshelf = bookshelf;
        this.forced = forced;
        this.withReading = withReading;
    }

    @Override
    public void run() {
        this.bookshelf.sync(this.forced, this.withReading);
    }
}
