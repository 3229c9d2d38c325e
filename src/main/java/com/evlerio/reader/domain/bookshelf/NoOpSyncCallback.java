package com.evlerio.reader.domain.bookshelf;

/**
 * Sync callback whose success and failure methods do nothing. CloudSyncCheckTask uses it so that
 * queued syncs need no result handling.
 */
class NoOpSyncCallback implements SyncCallback {
    final CloudSyncCheckTask task;

    NoOpSyncCallback(CloudSyncCheckTask task) {
        this.task = task;
    }

    @Override
    public void onSucceeded() {
    }

    @Override
    public void onFailed(String message) {
    }
}
