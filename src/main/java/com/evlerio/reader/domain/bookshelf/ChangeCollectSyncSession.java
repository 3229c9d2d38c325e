package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.account.AccountHandle;

/**
 * Collects the shelf's changes, then syncs the shelf.
 */
class ChangeCollectSyncSession extends ChangeCollectSession {
    final boolean forced;
    final boolean withReading;

    ChangeCollectSyncSession(BookshelfManager bookshelf, AccountHandle account, boolean forced, boolean withReading) {
        super(bookshelf, account);
        this.forced = forced;
        this.withReading = withReading;
    }

    @Override
    protected void onSessionClosed() {
        // After the collected changes, which went to the task queue first.
        TaskRunner.post(new ShelfSyncTask(this.bookshelf, this.forced, this.withReading));
    }
}
