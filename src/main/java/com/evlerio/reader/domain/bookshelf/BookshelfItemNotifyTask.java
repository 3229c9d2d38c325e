package com.evlerio.reader.domain.bookshelf;

/**
 * Records an item's new value in the change log, but only for items that pass
 * BookshelfManager.isSyncable.
 */
class BookshelfItemNotifyTask implements Runnable {
    final BookshelfManager bookshelf;
    final BookshelfItem item;
    final String value;

    BookshelfItemNotifyTask(BookshelfManager bookshelf, BookshelfItem item, String value) {
        this.bookshelf = bookshelf;
        this.item = item;
        this.value = value;
    }

    @Override
    public void run() {
        // Items rejected here leave the change log untouched.
        if (this.bookshelf.isSyncable(this.item)) {
            BookshelfSyncManager.get().updateItem(this.item.getType(), this.item.getId(), this.value);
        }
    }
}
