package com.evlerio.reader.domain.bookshelf;

/**
 * Records an item's new value in the change log, but only for items that pass
 * Bookshelf.access$29200.
 */
class BookshelfItemNotifyTask implements Runnable {
    final Bookshelf bookshelf;
    final BookshelfItem item;
    final String value;

    BookshelfItemNotifyTask(Bookshelf bookshelf, BookshelfItem item, String value) {
        this.bookshelf = bookshelf;
        this.item = item;
        this.value = value;
    }

    @Override
    public void run() {
        // Items rejected here leave the change log untouched.
        if (Bookshelf.access$29200(this.bookshelf, this.item)) {
            BookshelfChangeLog.get().updateItem(this.item.getType(), this.item.getId(), this.value);
        }
    }
}
