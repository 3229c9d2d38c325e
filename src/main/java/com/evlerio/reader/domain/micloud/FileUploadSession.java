package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import java.io.File;

/**
 * Uploads a task's local file to the drive, reporting its stages to the task listeners and each
 * change of the queue; the uploaded file goes into the sync manager's listing. A failed upload goes
 * back to pending.
 */
class FileUploadSession extends WebSession {
    final UploadManager uploads;
    final CloudUploadTask task;
    private CloudFileInfo mUploaded;

    FileUploadSession(UploadManager uploads, CloudUploadTask task) {
        super(SessionConfigs.DEFAULT);
        this.uploads = uploads;
        this.task = task;
    }

    @Override
    protected void onSessionOpen() {
        for (IAsyncWorkProgressListener<CloudUploadTask> listener : this.uploads.mTaskListeners) {
            listener.onStarted(this.task);
        }
        this.uploads.notifyQueue();
    }

    @Override
    protected void onSessionTry() throws Exception {
        mUploaded = new CloudDriveApi(this, this.uploads.mService.accountId).upload(new File(this.task.localPath), this.task.cloudPath, new UploadProgress(this.uploads, this.task));
    }

    @Override
    protected void onSessionSucceeded() {
        this.task.mState = CloudSyncTask.State.SUCCEEDED;
        this.task.mError = null;
        for (IAsyncWorkProgressListener<CloudUploadTask> listener : this.uploads.mTaskListeners) {
            listener.onSucceeded(this.task);
        }
        this.uploads.mService.getSyncManager().onUploaded(mUploaded);
    }

    @Override
    protected void onSessionFailed() {
        this.task.mState = CloudSyncTask.State.PENDING;
        this.task.mError = getErrorMessage();
        for (IAsyncWorkProgressListener<CloudUploadTask> listener : this.uploads.mTaskListeners) {
            listener.onCheckError(this.task, new AsyncWorkError(this.task.mError));
            listener.onFailed(this.task);
        }
    }

    @Override
    protected void onSessionClosed() {
        for (IAsyncWorkProgressListener<CloudUploadTask> listener : this.uploads.mTaskListeners) {
            listener.onFinished(this.task);
        }
        this.uploads.notifyQueue();
    }
}
