package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.micloud.CloudSyncTask;

import java.io.File;

/**
 * Puts a drive book on the shelf once its download succeeded.
 */
class DriveBookDownloadListener implements IAsyncWorkProgressListener<CloudSyncTask> {
    @Override
    public void onQueued(CloudSyncTask task) {
    }

    @Override
    public void onStarted(CloudSyncTask task) {
    }

    @Override
    public void onPaused(CloudSyncTask task) {
    }

    @Override
    public void onProgress(CloudSyncTask task) {
    }

    @Override
    public void onSucceeded(CloudSyncTask task) {
        BookshelfManager.get().addLocalBook(new File(task.getLocalPath()));
    }

    @Override
    public void onFailed(CloudSyncTask task) {
    }

    @Override
    public CheckErrorResult onCheckError(CloudSyncTask task, AsyncWorkError error) {
        return CheckErrorResult.Ignored;
    }

    @Override
    public void onFinished(CloudSyncTask task) {
    }
}
