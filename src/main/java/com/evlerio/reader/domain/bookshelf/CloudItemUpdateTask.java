/*
 * Syncs one cloud item through the current session's item store when the task runs, passing true.
 * If the manager has no session at that moment, nothing is synced.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudItem;

class CloudItemUpdateTask implements Runnable {
    final CloudDriveBookManager manager;
    final CloudItem item;

    CloudItemUpdateTask(CloudDriveBookManager manager, CloudItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void run() {
        BookshelfSession session = this.manager.session;
        if (session != null) {
            session.cloudService.getItemStore().sync(this.item, true);
        }
    }
}
