package com.evlerio.reader.domain.micloud;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.async.work.WorkQueueListener;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.common.async.work.AsyncWorkError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The queue of uploads to the drive. A task runs when started; one that fails goes back to pending
 * and waits until it is started again.
 */
public class UploadManager {
    final CloudService mService;
    private final CopyOnWriteArrayList<CloudUploadTask> mTasks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<WorkQueueListener> mQueueListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<IAsyncWorkProgressListener<CloudUploadTask>> mTaskListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    UploadManager(CloudService service) {
        mService = service;
    }

    public void addQueueListener(WorkQueueListener listener) {
        mQueueListeners.addIfAbsent(listener);
    }

    public void removeQueueListener(WorkQueueListener listener) {
        mQueueListeners.remove(listener);
    }

    public void addTaskListener(IAsyncWorkProgressListener<CloudUploadTask> listener) {
        mTaskListeners.addIfAbsent(listener);
    }

    public void removeTaskListener(IAsyncWorkProgressListener<CloudUploadTask> listener) {
        mTaskListeners.remove(listener);
    }

    public CloudUploadTask createTask(String localPath, String dir, String name, int priority) {
        return new CloudUploadTask(localPath, dir + "/" + name, priority);
    }

    public List<CloudUploadTask> getTasks() {
        return new ArrayList<>(mTasks);
    }

    /** Queues the task once; adding it again changes nothing. */
    public void addTask(CloudUploadTask task) {
        if (mTasks.addIfAbsent(task)) {
            mMainHandler.post(() -> {
                for (IAsyncWorkProgressListener<CloudUploadTask> listener : mTaskListeners) {
                    listener.onQueued(task);
                }
                notifyQueue();
            });
        }
    }

    public void removeTask(CloudUploadTask task) {
        if (mTasks.remove(task)) {
            mMainHandler.post(this::notifyQueue);
        }
    }

    /** Uploads a queued task that is not running; force starts one that already succeeded too. */
    public void startTask(CloudUploadTask task, boolean force) {
        synchronized (task) {
            if (!mTasks.contains(task) || task.isRunning() || (!task.isPending() && !force)) {
                return;
            }
            task.mState = CloudSyncTask.State.RUNNING;
        }
        task.mTransferredSize = 0;
        // Listeners hear the upload on the main thread, whichever thread started it.
        WebSession session = new WebSession(SessionConfigs.DEFAULT) {
            @Override
            protected void onSessionOpen() {
                for (IAsyncWorkProgressListener<CloudUploadTask> listener : mTaskListeners) {
                    listener.onStarted(task);
                }
                notifyQueue();
            }

            private CloudFileInfo mUploaded;

            @Override
            protected void onSessionTry() throws Exception {
                mUploaded = new CloudDriveApi(this, mService.accountId).upload(new File(task.localPath), task.cloudPath, (done, total) -> {
                    task.mTransferredSize = done;
                    task.mTotalSize = total;
                    mMainHandler.post(() -> {
                        for (IAsyncWorkProgressListener<CloudUploadTask> listener : mTaskListeners) {
                            listener.onProgress(task);
                        }
                    });
                });
            }

            @Override
            protected void onSessionSucceeded() {
                task.mState = CloudSyncTask.State.SUCCEEDED;
                task.mError = null;
                for (IAsyncWorkProgressListener<CloudUploadTask> listener : mTaskListeners) {
                    listener.onSucceeded(task);
                }
                mService.getSyncManager().onUploaded(mUploaded);
            }

            @Override
            protected void onSessionFailed() {
                task.mState = CloudSyncTask.State.PENDING;
                task.mError = getErrorMessage();
                for (IAsyncWorkProgressListener<CloudUploadTask> listener : mTaskListeners) {
                    listener.onCheckError(task, new AsyncWorkError(task.mError));
                    listener.onFailed(task);
                }
            }

            @Override
            protected void onSessionClosed() {
                for (IAsyncWorkProgressListener<CloudUploadTask> listener : mTaskListeners) {
                    listener.onFinished(task);
                }
                notifyQueue();
            }
        };
        mMainHandler.post(session::open);
    }

    private void notifyQueue() {
        for (WorkQueueListener listener : mQueueListeners) {
            listener.onChanged();
        }
    }
}
