/*
 * Adds one cloud item to the current session's item store. The session is read when the task runs,
 * and if it is null the item is not added.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudItem;

class CloudItemAddTask implements Runnable {
    final CloudDriveBookManager manager;
    final CloudItem item;

    CloudItemAddTask(CloudDriveBookManager manager, CloudItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void run() {
        BookshelfSession session = this.manager.session;
        if (session != null) {
            session.cloudService.getItemStore().add(this.item);
        }
    }
}
