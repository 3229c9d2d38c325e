package com.evlerio.reader.domain.micloud;

import android.os.Handler;

import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import java.io.File;
import java.util.List;

/**
 * Downloads one drive file to its local file, reporting the task's stages to the listeners; the
 * downloaded file becomes a clean item of the service's store.
 */
class FileDownloadSession extends WebSession {
    final CloudService service;
    final CloudFile file;
    final File local;
    final CloudSyncTask task;
    final Handler main;
    final List<IAsyncWorkProgressListener<CloudSyncTask>> listeners;

    FileDownloadSession(CloudService service, CloudFile file, File local, CloudSyncTask task, Handler main, List<IAsyncWorkProgressListener<CloudSyncTask>> listeners) {
        super(SessionConfigs.DEFAULT);
        this.service = service;
        this.file = file;
        this.local = local;
        this.task = task;
        this.main = main;
        this.listeners = listeners;
    }

    @Override
    protected void onSessionOpen() {
        this.task.mState = CloudSyncTask.State.RUNNING;
        this.main.post(new DownloadStartedNotifyTask(this.listeners, this.task));
    }

    @Override
    protected void onSessionTry() throws Exception {
        new CloudDriveApi(this, this.service.accountId).download(this.file.getPath(), this.local, new DownloadProgress(this.task, this.main, this.listeners));
    }

    @Override
    protected void onSessionSucceeded() {
        this.task.mState = CloudSyncTask.State.SUCCEEDED;
        if (this.service.mItemStore.findByPath(this.local.getAbsolutePath()) == null) {
            this.service.mItemStore.add(new CloudItem(this.local.getAbsolutePath(), this.file.getPath(), false));
        }
        for (IAsyncWorkProgressListener<CloudSyncTask> each : this.listeners) {
            each.onSucceeded(this.task);
        }
    }

    @Override
    protected void onSessionFailed() {
        this.task.mState = CloudSyncTask.State.FAILED;
        this.task.mError = getErrorMessage();
        for (IAsyncWorkProgressListener<CloudSyncTask> each : this.listeners) {
            each.onCheckError(this.task, new AsyncWorkError(this.task.mError));
            each.onFailed(this.task);
        }
    }

    @Override
    protected void onSessionClosed() {
        for (IAsyncWorkProgressListener<CloudSyncTask> each : this.listeners) {
            each.onFinished(this.task);
        }
    }
}
