package com.evlerio.reader.domain.micloud;

/**
 * Keeps how much of an upload went, and tells the task listeners on the main thread.
 */
class UploadProgress implements CloudDriveApi.Progress {
    final UploadManager uploads;
    final CloudUploadTask task;

    UploadProgress(UploadManager uploads, CloudUploadTask task) {
        this.uploads = uploads;
        this.task = task;
    }

    @Override
    public void onTransferred(long done, long total) {
        this.task.mTransferredSize = done;
        this.task.mTotalSize = total;
        this.uploads.mMainHandler.post(new TransferProgressNotifyTask<>(this.uploads.mTaskListeners, this.task));
    }
}
