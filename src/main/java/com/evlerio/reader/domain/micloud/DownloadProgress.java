package com.evlerio.reader.domain.micloud;

import android.os.Handler;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;

import java.util.List;

/**
 * Keeps how much of a download arrived, and tells the listeners on the main thread.
 */
class DownloadProgress implements CloudDriveApi.Progress {
    final CloudSyncTask task;
    final Handler main;
    final List<IAsyncWorkProgressListener<CloudSyncTask>> listeners;

    DownloadProgress(CloudSyncTask task, Handler main, List<IAsyncWorkProgressListener<CloudSyncTask>> listeners) {
        this.task = task;
        this.main = main;
        this.listeners = listeners;
    }

    @Override
    public void onTransferred(long done, long total) {
        this.task.mTransferredSize = done;
        this.main.post(new TransferProgressNotifyTask<>(this.listeners, this.task));
    }
}
