/*
 * Copies matching tasks out of the current session's upload manager before starting any of them
 * with startTask(task, false). With no session it is a no-op.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudUploadTask;

import java.util.LinkedList;
import java.util.List;

/**
 * Like ProcessPendingItemsTask, but skips pending tasks that CloudDriveBookManager.isFlagged reports
 * as flagged. Those tasks stay pending.
 */
class ProcessUnflaggedItemsTask implements Runnable {
    final CloudDriveBookManager manager;

    ProcessUnflaggedItemsTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            List<CloudUploadTask> linkedList = new LinkedList<>();
            for (CloudUploadTask task : bookshelfSession.cloudService.getUploadManager().getTasks()) {
                // isFlagged is checked only while collecting. The second pass rechecks just
                // isPending, so a task collected as unflagged is started even if its flag changes
                // before its turn.
                if (task.isPending() && !CloudDriveBookManager.isFlagged(task)) {
                    linkedList.add(task);
                }
            }
            for (CloudUploadTask task : linkedList) {
                if (task.isPending()) {
                    bookshelfSession.cloudService.getUploadManager().startTask(task, false);
                }
            }
        }
    }
}
