/*
 * Runs one web session that pushes the bookshelf's sync items through updateItems. Listeners are
 * notified after success and after failure alike, so the UI refreshes either way.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.SessionConfig;

import java.util.ArrayList;

class BookshelfSyncSession extends WebSession {
    final BookshelfManager bookshelf;

    BookshelfSyncSession(BookshelfManager bookshelf, SessionConfig config) {
        super(config);
        this.bookshelf = bookshelf;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // Loading must come first so that getSyncItems sees the full item set.
        this.bookshelf.ensureLoaded();
        ArrayList items = this.bookshelf.getSyncItems();
        this.bookshelf.updateItems(items, true);
    }

    @Override
    protected void onSessionSucceeded() {
        this.bookshelf.notifyItemsChanged();
    }

    @Override
    protected void onSessionFailed() {
        this.bookshelf.notifyItemsChanged();
    }
}
