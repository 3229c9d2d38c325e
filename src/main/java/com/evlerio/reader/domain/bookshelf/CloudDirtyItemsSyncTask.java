/*
 * Pushes every dirty cloud item in the current session's item store to the cloud. Dirty items are
 * first copied into a list, and each is synced afterwards, so sync calls happen after the scan
 * rather than during it. Nothing happens when the manager has no session.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudItem;

import java.util.Iterator;
import java.util.LinkedList;

class CloudDirtyItemsSyncTask implements Runnable {
    final CloudDriveBookManager manager;

    CloudDirtyItemsSyncTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BookshelfSession session = this.manager.session;
        if (session != null) {
            LinkedList linkedList = new LinkedList<>();
            for (CloudItem item : session.cloudService.getItemStore().getItems()) {
                if (item.isDirty()) {
                    linkedList.add(item);
                }
            }
            Iterator it = linkedList.iterator();
            while (it.hasNext()) {
                CloudItem dirtyItem = (CloudItem) it.next();
                // The flag is checked again because it may have changed since the snapshot was
                // taken.
                if (dirtyItem.isDirty()) {
                    session.cloudService.getItemStore().sync(dirtyItem, true);
                }
            }
        }
    }
}
