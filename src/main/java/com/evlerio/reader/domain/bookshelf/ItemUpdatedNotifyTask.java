package com.evlerio.reader.domain.bookshelf;

/**
 * Tells the shelf's listeners that an item changed: the change listeners hear a book, the item
 * listeners any item.
 */
class ItemUpdatedNotifyTask implements Runnable {
    final BookshelfManager bookshelf;
    final BookshelfItem item;

    ItemUpdatedNotifyTask(BookshelfManager bookshelf, BookshelfItem item) {
        this.bookshelf = bookshelf;
        this.item = item;
    }

    @Override
    public void run() {
        if (this.item instanceof BookshelfBook) {
            for (BookshelfChangeListener listener : this.bookshelf.mChangeListeners) {
                listener.onItemUpdated((BookshelfBook) this.item);
            }
        }
        for (BookshelfItemChangedListener listener : this.bookshelf.mItemListeners) {
            listener.onItemChanged(this.item, 0);
        }
    }
}
