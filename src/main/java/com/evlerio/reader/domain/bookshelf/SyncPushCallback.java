package com.evlerio.reader.domain.bookshelf;

/**
 * Hears the push of the local edits after a fetch; a conflict fetches and pushes once more, a
 * second one fails the sync.
 */
class SyncPushCallback implements ReadingCallback {
    final SyncFetchCallback fetch;

    SyncPushCallback(SyncFetchCallback fetch) {
        this.fetch = fetch;
    }

    @Override
    public void onSucceeded() {
        this.fetch.callback.onSucceeded();
    }

    @Override
    public void onFailed(String message) {
        this.fetch.callback.onFailed(message);
    }

    @Override
    public void onConflict() {
        if (this.fetch.mRetried) {
            this.fetch.callback.onFailed("");
        } else {
            this.fetch.mRetried = true;
            this.fetch.manager.requestItem(this.fetch.snapshot, this.fetch);
        }
    }
}
