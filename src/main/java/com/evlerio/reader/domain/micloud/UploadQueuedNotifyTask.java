package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;

/**
 * Tells the task listeners that an upload was queued, and the queue listeners that the queue
 * changed.
 */
class UploadQueuedNotifyTask implements Runnable {
    final UploadManager uploads;
    final CloudUploadTask task;

    UploadQueuedNotifyTask(UploadManager uploads, CloudUploadTask task) {
        this.uploads = uploads;
        this.task = task;
    }

    @Override
    public void run() {
        for (IAsyncWorkProgressListener<CloudUploadTask> listener : this.uploads.mTaskListeners) {
            listener.onQueued(this.task);
        }
        this.uploads.notifyQueue();
    }
}
