package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a book's reading info as a shelf record and pushes it at once, on the snapshot the account
 * last synced; a conflict is left to the next full sync.
 */
class ReadingSyncSession extends WebSession {
    final BookshelfSyncManager manager;
    final ReadingInfo readingInfo;
    final AccountHandle account;
    final boolean needsSync;
    final ReadingCallback callback;
    private ShelfSnapshot mSnapshot;

    ReadingSyncSession(BookshelfSyncManager manager, SessionConfig config, ReadingInfo readingInfo, AccountHandle account,
                       boolean needsSync, ReadingCallback callback) {
        super(config);
        this.manager = manager;
        this.readingInfo = readingInfo;
        this.account = account;
        this.needsSync = needsSync;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        ShelfApi api = new ShelfApi(account);
        api.init();
        mSnapshot = api.loadSnapshot();
    }

    @Override
    protected void onSessionSucceeded() {
        ShelfRecord item = manager.replaceItem(manager.shelfData, readingInfo.type, readingInfo.bookId, readingInfo.data,
                System.currentTimeMillis());
        List<ShelfRecord> items = new ArrayList<>();
        items.add(item.copy());
        manager.uploadItems(items);
        manager.pushItems(mSnapshot, items, new ReadingCallbackAdapter(this));
    }

    @Override
    protected void onSessionFailed() {
        callback.onFailed(getErrorMessage());
        finish();
    }

    void finish() {
        manager.readingQueue.poll();
        manager.processReadingQueue();
    }
}
