package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;

import java.util.List;

/**
 * Tells the listeners that a download started.
 */
class DownloadStartedNotifyTask implements Runnable {
    final List<IAsyncWorkProgressListener<CloudSyncTask>> listeners;
    final CloudSyncTask task;

    DownloadStartedNotifyTask(List<IAsyncWorkProgressListener<CloudSyncTask>> listeners, CloudSyncTask task) {
        this.listeners = listeners;
        this.task = task;
    }

    @Override
    public void run() {
        for (IAsyncWorkProgressListener<CloudSyncTask> each : this.listeners) {
            each.onStarted(this.task);
        }
    }
}
