package com.evlerio.reader.domain.bookshelf;

/**
 * Deletes an item's entry from the change log when it passes BookshelfManager.isSyncable.
 */
class BookshelfItemRemovedNotifyTask implements Runnable {
    final BookshelfManager bookshelf;
    final BookshelfItem item;

    BookshelfItemRemovedNotifyTask(BookshelfManager bookshelf, BookshelfItem item) {
        this.bookshelf = bookshelf;
        this.item = item;
    }

    @Override
    public void run() {
        if (this.bookshelf.isSyncable(this.item)) {
            BookshelfSyncManager.get().deleteItem(this.item.getType(), this.item.getId());
        }
    }
}
