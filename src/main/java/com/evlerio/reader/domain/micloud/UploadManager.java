package com.evlerio.reader.domain.micloud;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.async.work.WorkQueueListener;
import com.evlerio.reader.common.webservices.WebSession;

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
    final Handler mMainHandler = new Handler(Looper.getMainLooper());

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
            mMainHandler.post(new UploadQueuedNotifyTask(this, task));
        }
    }

    public void removeTask(CloudUploadTask task) {
        if (mTasks.remove(task)) {
            mMainHandler.post(new UploadQueueNotifyTask(this));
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
        WebSession session = new FileUploadSession(this, task);
        mMainHandler.post(new SessionOpenTask(session));
    }

    void notifyQueue() {
        for (WorkQueueListener listener : mQueueListeners) {
            listener.onChanged();
        }
    }
}
