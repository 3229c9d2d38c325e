package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;

import java.util.List;

/**
 * Tells the listeners how far a download or an upload got.
 */
class TransferProgressNotifyTask<T extends CloudSyncTask> implements Runnable {
    final List<IAsyncWorkProgressListener<T>> listeners;
    final T task;

    TransferProgressNotifyTask(List<IAsyncWorkProgressListener<T>> listeners, T task) {
        this.listeners = listeners;
        this.task = task;
    }

    @Override
    public void run() {
        for (IAsyncWorkProgressListener<T> each : this.listeners) {
            each.onProgress(this.task);
        }
    }
}
