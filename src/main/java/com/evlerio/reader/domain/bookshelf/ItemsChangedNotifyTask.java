package com.evlerio.reader.domain.bookshelf;

/**
 * Tells the shelf's listeners that its items changed.
 */
class ItemsChangedNotifyTask implements Runnable {
    final BookshelfManager bookshelf;

    ItemsChangedNotifyTask(BookshelfManager bookshelf) {
        this.bookshelf = bookshelf;
    }

    @Override
    public void run() {
        for (BookshelfItemsChangedListener listener : this.bookshelf.mItemsListeners) {
            listener.onItemsChanged();
        }
    }
}
