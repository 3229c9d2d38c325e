package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

/**
 * Once the shelf records are synced, brings the shelf in line with them; a failed sync only tells
 * the listeners.
 */
class BookshelfSyncCallback implements SyncCallback {
    final BookshelfManager bookshelf;

    BookshelfSyncCallback(BookshelfManager bookshelf) {
        this.bookshelf = bookshelf;
    }

    @Override
    public void onSucceeded() {
        new BookshelfSyncSession(this.bookshelf, SessionConfigs.DEFAULT).open();
    }

    @Override
    public void onFailed(String message) {
        this.bookshelf.notifyItemsChanged();
    }
}
