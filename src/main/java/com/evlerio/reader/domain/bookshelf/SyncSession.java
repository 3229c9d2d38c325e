package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;

/**
 * Runs the sync at the head of the manager's queue: reads the account's snapshot, fetches and
 * pushes through the manager, reports to the request's callback, then takes the next request.
 */
class SyncSession extends WebSession implements SyncCallback {
    final BookshelfSyncManager manager;
    final SyncRequest request;
    private ShelfSnapshot mSnapshot;

    SyncSession(BookshelfSyncManager manager, SessionConfig config, SyncRequest request) {
        super(config);
        this.manager = manager;
        this.request = request;
    }

    @Override
    protected void onSessionTry() throws Exception {
        ShelfApi api = new ShelfApi(request.account);
        api.init();
        mSnapshot = api.loadSnapshot();
    }

    @Override
    protected void onSessionSucceeded() {
        manager.requestItem(mSnapshot, this);
    }

    @Override
    protected void onSessionFailed() {
        onFailed(getErrorMessage());
    }

    @Override
    public void onSucceeded() {
        request.callback.onSucceeded();
        next();
    }

    @Override
    public void onFailed(String message) {
        request.callback.onFailed(message);
        next();
    }

    private void next() {
        manager.syncQueue.poll();
        manager.processQueue();
    }
}
