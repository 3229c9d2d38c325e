package com.evlerio.reader.domain.micloud;

/**
 * Tells the queue listeners that the upload queue changed.
 */
class UploadQueueNotifyTask implements Runnable {
    final UploadManager uploads;

    UploadQueueNotifyTask(UploadManager uploads) {
        this.uploads = uploads;
    }

    @Override
    public void run() {
        this.uploads.notifyQueue();
    }
}
