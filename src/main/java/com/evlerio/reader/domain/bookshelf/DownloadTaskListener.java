package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.status.StatusListener;
import com.evlerio.reader.domain.downloadcenter.DownloadCenterTask;

import java.util.HashSet;
import java.util.concurrent.RunnableFuture;

/**
 * Base for download status listeners, with empty start, complete and fail hooks that subclasses
 * override as needed. It does not implement onStatusChanged itself, so concrete subclasses must.
 * It also holds a set of running task futures.
 */
public abstract class DownloadTaskListener implements StatusListener {
    final HashSet<RunnableFuture<?>> runningTasks = new HashSet<>();

    protected void onTaskStarted(DownloadCenterTask task) {
    }

    protected void onTaskCompleted(DownloadCenterTask task) {
    }

    protected void onTaskFailed(DownloadCenterTask task) {
    }
}
