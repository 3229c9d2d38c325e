package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;

/**
 * Writes edited records to the account's local store, so that they outlive the app until pushed.
 */
class SaveItemsSession extends WebSession {
    final BookshelfSyncManager manager;
    final AccountHandle handle;
    final boolean needsSync;
    final ArrayList<ShelfRecord> items;

    SaveItemsSession(BookshelfSyncManager manager, SessionConfig config, AccountHandle handle, boolean needsSync,
                     ArrayList<ShelfRecord> items) {
        super(config);
        this.manager = manager;
        this.handle = handle;
        this.needsSync = needsSync;
        this.items = items;
    }

    @Override
    protected void onSessionTry() throws Exception {
        ShelfApi api = new ShelfApi(handle);
        api.init();
        for (ShelfRecord item : items) {
            api.updateItem(item);
        }
    }
}
