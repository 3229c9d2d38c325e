/*
 * Removes every unsynced upload task, flagged or not, from the current session's upload manager.
 * It does nothing when there is no session.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudUploadTask;

import java.util.LinkedList;
import java.util.List;

class RemoveUnsyncedItemsTask implements Runnable {
    final CloudDriveBookManager manager;

    RemoveUnsyncedItemsTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            // Collecting first and removing afterwards keeps removeTask off the collection while
            // it is being iterated. A task that became synced in between is kept.
            List<CloudUploadTask> linkedList = new LinkedList<>();
            for (CloudUploadTask task : bookshelfSession.cloudService.getUploadManager().getTasks()) {
                if (task.isUnsynced()) {
                    linkedList.add(task);
                }
            }
            for (CloudUploadTask task : linkedList) {
                if (task.isUnsynced()) {
                    bookshelfSession.cloudService.getUploadManager().removeTask(task);
                }
            }
        }
    }
}
