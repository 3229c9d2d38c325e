package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.async.work.AsyncWorkProgressAdapter;

/**
 * Marks a synced item clean once its upload succeeded, and takes the upload off the queue when it
 * ended.
 */
class ItemUploadListener extends AsyncWorkProgressAdapter<CloudUploadTask> {
    final UploadManager uploads;
    final CloudUploadTask task;
    final CloudItem item;

    ItemUploadListener(UploadManager uploads, CloudUploadTask task, CloudItem item) {
        this.uploads = uploads;
        this.task = task;
        this.item = item;
    }

    @Override
    public void onSucceeded(CloudUploadTask work) {
        if (work == task) {
            item.setDirty(false);
        }
    }

    @Override
    public void onFinished(CloudUploadTask work) {
        if (work == task) {
            uploads.removeTaskListener(this);
            uploads.removeTask(task);
        }
    }
}
