package com.evlerio.reader.domain.bookshelf;

/**
 * Deletes an item's entry from the change log when it passes Bookshelf.access$29200.
 */
class BookshelfItemRemovedNotifyTask implements Runnable {
    final Bookshelf bookshelf;
    final BookshelfItem item;

    BookshelfItemRemovedNotifyTask(Bookshelf bookshelf, BookshelfItem item) {
        this.bookshelf = bookshelf;
        this.item = item;
    }

    @Override
    public void run() {
        if (Bookshelf.access$29200(this.bookshelf, this.item)) {
            BookshelfChangeLog.get().deleteItem(this.item.getType(), this.item.getId());
        }
    }
}
