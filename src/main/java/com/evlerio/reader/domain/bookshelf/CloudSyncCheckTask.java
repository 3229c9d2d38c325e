/*
 * Queues a background bookshelf sync only when the bookshelf has an account and cloud sync is
 * enabled in personal preferences. The result is ignored through NoOpSyncCallback.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.cloud.PersonalPrefs;

class CloudSyncCheckTask implements Runnable {
    final BookshelfManager bookshelf;

    CloudSyncCheckTask(BookshelfManager bookshelf) {
        this.bookshelf = bookshelf;
    }

    @Override
    public void run() {
        if (!(this.bookshelf.account.isEmpty() || !PersonalPrefs.get().isCloudSyncEnabled())) {
            BookshelfSyncManager.get().queueSync(false, new NoOpSyncCallback(this));
        }
    }
}
