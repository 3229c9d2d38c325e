/*
 * Holds one account's cloud bookshelf. It obtains a cloud service for the account, keeps a cache
 * of supported book files under /Books, and relays sync and upload events to the manager's
 * listener lists. Sync callbacks first run a cache update on the manager's worker thread and call
 * get() on it, so the cache is updated before the manager's listeners hear the event. The first
 * applyChanges call fills the cache from a full listing, and later calls patch single entries.
 * close() releases the service and detaches each listener the constructor attached.
 */
package com.evlerio.reader.domain.bookshelf;

import android.content.Context;

import com.evlerio.reader.common.async.work.AsyncWorkError;
import com.evlerio.reader.common.async.work.AsyncWorkResults;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener.CheckErrorResult;
import com.evlerio.reader.common.async.work.WorkQueueListener;
import com.evlerio.reader.domain.micloud.CloudFileInfo;
import com.evlerio.reader.domain.micloud.CloudService;
import com.evlerio.reader.domain.micloud.CloudSyncListener;
import com.evlerio.reader.domain.micloud.CloudSyncSource;
import com.evlerio.reader.domain.micloud.CloudSyncTask;
import com.evlerio.reader.domain.micloud.CloudUploadTask;

import java.util.Collection;

class BookshelfSession implements CloudSyncListener, IAsyncWorkProgressListener<CloudSyncTask> {
    private final IAsyncWorkProgressListener<CloudUploadTask> itemListener;
    final CloudDriveBookManager manager;
    private final WorkQueueListener sessionListener;
    public final CloudService cloudService;
    public final CloudItemCache cache;
    public final String accountId;
    /**
     * Set once the cache has been filled from a full listing of /Books. It stays true for the life
     * of this session, so later applyChanges calls only patch entries.
     */
    public boolean loaded;

    /**
     * Registers this session for sync and progress events, and its two forwarders for upload queue
     * and upload task events. It then queues the first full load on the worker thread, so the
     * cache stays empty until that task runs.
     */
    public BookshelfSession(CloudDriveBookManager manager, Context context, String accountId) {
        this.manager = manager;
        this.cache = new CloudItemCache();
        this.loaded = false;
        this.sessionListener = new SessionForwarder(this);
        this.itemListener = new ItemForwarder(this);
        this.accountId = accountId;
        this.cloudService = CloudService.obtain(context, this.accountId, "evlerio");
        this.cloudService.getSyncManager().addSyncListener(this);
        this.cloudService.getSyncManager().addProgressListener(this);
        this.cloudService.getUploadManager().addQueueListener(this.sessionListener);
        this.cloudService.getUploadManager().addTaskListener(this.itemListener);
        CloudDriveBookManager.runOnWorkerThread(new LoadAllTask(this, manager));
    }

    public void close() {
        this.cloudService.release();
        this.cloudService.getSyncManager().removeSyncListener(this);
        this.cloudService.getSyncManager().removeProgressListener(this);
        this.cloudService.getUploadManager().removeQueueListener(this.sessionListener);
        this.cloudService.getUploadManager().removeTaskListener(this.itemListener);
    }

    @Override
    public void onFileRemoved(CloudSyncSource process, CloudFileInfo item) {
        // Calling get() on the worker task ties notification to the cache update. Any Throwable
        // from the update or the wait is dropped, so listeners are still told about the event even
        // when the update did not complete.
        try {
            CloudDriveBookManager.runOnWorkerThread(new UnloadItemTask(this, item)).get();
        } catch (Throwable th) {
        }
        for (CloudSyncListener listener : this.manager.sessionListeners) {
            listener.onFileRemoved(process, item);
        }
    }

    @Override
    public void onFileUpdated(CloudSyncSource process, CloudFileInfo item) {
        // This follows the same order as onFileRemoved: the one item is merged into the cache
        // before listeners hear that it changed.
        try {
            CloudDriveBookManager.runOnWorkerThread(new LoadItemTask(this, item)).get();
        } catch (Throwable th) {
        }
        for (CloudSyncListener listener : this.manager.sessionListeners) {
            listener.onFileUpdated(process, item);
        }
    }

    @Override
    public void onSyncStarted(CloudSyncSource process) {
        try {
            CloudDriveBookManager.runOnWorkerThread(new SyncStartedTask(this)).get();
        } catch (Throwable th) {
        }
        for (CloudSyncListener listener : this.manager.sessionListeners) {
            listener.onSyncStarted(process);
        }
    }

    @Override
    public void onSyncFinished(CloudSyncSource process) {
        try {
            CloudDriveBookManager.runOnWorkerThread(new SyncFinishedTask(this)).get();
        } catch (Throwable th) {
        }
        for (CloudSyncListener listener : this.manager.sessionListeners) {
            listener.onSyncFinished(process);
        }
    }

    @Override
    public void onQueued(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onQueued(progress);
        }
    }

    @Override
    public void onStarted(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onStarted(progress);
        }
    }

    @Override
    public void onPaused(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onPaused(progress);
        }
    }

    @Override
    public void onProgress(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onSucceeded(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onSucceeded(progress);
        }
    }

    @Override
    public void onFailed(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onFailed(progress);
        }
    }

    @Override
    public CheckErrorResult onCheckError(CloudSyncTask progress, AsyncWorkError error) {
        // Starts from Ignored and folds each listener's answer in with AsyncWorkResults.merge, so
        // with no listeners the result is Ignored. Every listener is asked, whatever earlier ones
        // returned.
        CheckErrorResult checkError = CheckErrorResult.Ignored;
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            checkError = AsyncWorkResults.merge(checkError, listener.onCheckError(progress, error));
        }
        return checkError;
    }

    @Override
    public void onFinished(CloudSyncTask progress) {
        for (IAsyncWorkProgressListener listener : this.manager.progressListeners) {
            listener.onFinished(progress);
        }
    }

    /**
     * Refreshes the cached sync state, makes sure the full listing is loaded, then applies adds
     * before removes. Either collection may be null to skip it, so applyChanges(null, null) only
     * refreshes state and does the first load. An item found in both lists ends up absent, because
     * removals run last.
     */
    void applyChanges(Collection<CloudFileInfo> added, Collection<CloudFileInfo> removed) {
        this.cache.syncState = this.cloudService.getSyncManager().getSyncState();
        // This must run before the patches: if it ran after them, its replaceAll would wipe the
        // entries just added.
        ensureLoaded();
        if (added != null) {
            for (CloudFileInfo item : added) {
                this.cache.updateItem(new CloudItemWrapper(item));
            }
        }
        if (removed != null) {
            for (CloudFileInfo item2 : removed) {
                // Removal goes by the wrapper's path, the same key that updateItem stores under.
                this.cache.removeItem(new CloudItemWrapper(item2).getPath());
            }
        }
    }

    private void ensureLoaded() {
        if (!this.loaded) {
            // replaceAll clears the map first and skips unsupported file types.
            this.cache.replaceAll(this.cloudService.getSyncManager().listFiles("/Books"));
            this.loaded = true;
        }
    }
}
