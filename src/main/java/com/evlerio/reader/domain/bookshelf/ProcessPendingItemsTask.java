/*
 * Starts every pending upload task of the current session with startTask(task, false). It does
 * nothing when there is no session.
 */
package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.domain.micloud.CloudUploadTask;

import java.util.LinkedList;
import java.util.List;

class ProcessPendingItemsTask implements Runnable {
    final CloudDriveBookManager manager;

    ProcessPendingItemsTask(CloudDriveBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BookshelfSession bookshelfSession = this.manager.session;
        if (bookshelfSession != null) {
            // Pending tasks are copied out first, so startTask never runs while the upload
            // manager's task collection is being iterated. Each task is checked again before
            // starting, so one that stopped being pending in the meantime is skipped.
            List<CloudUploadTask> linkedList = new LinkedList<>();
            for (CloudUploadTask task : bookshelfSession.cloudService.getUploadManager().getTasks()) {
                if (task.isPending()) {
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
