/*
 * Removes unsynced upload tasks that CloudDriveBookManager.isFlagged reports as flagged from the
 * current session's upload manager. Without a session it does nothing.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudUploadTask;

import java.util.LinkedList;
import java.util.List;

class RemoveFlaggedItemsTask implements Runnable {
    final CloudDriveBookManager manager;

    RemoveFlaggedItemsTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            // Matches are copied out before any removeTask call, so the task collection is not
            // changed while it is iterated. The second pass rechecks only isUnsynced.
            List<CloudUploadTask> linkedList = new LinkedList<>();
            for (CloudUploadTask task : bookshelfSession.cloudService.getUploadManager().getTasks()) {
                if (task.isUnsynced() && CloudDriveBookManager.isFlagged(task)) {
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
