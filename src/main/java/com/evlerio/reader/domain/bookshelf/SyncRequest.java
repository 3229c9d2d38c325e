package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.account.AccountHandle;

/** A sync waiting in the manager's queue, for the account it was asked for. */
class SyncRequest {
    final BookshelfSyncManager manager;
    AccountHandle account;
    boolean forced;
    SyncCallback callback;

    SyncRequest(BookshelfSyncManager manager) {
        this.manager = manager;
    }
}
