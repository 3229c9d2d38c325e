package com.evlerio.reader.domain.micloud;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listing of the drive's folders as last synced and tells its listeners what a new sync
 * found changed. Download progress goes to the progress listeners.
 */
public class SyncManager {
    final CloudService mService;
    final CopyOnWriteArrayList<CloudSyncListener> mSyncListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<IAsyncWorkProgressListener<CloudSyncTask>> mProgressListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, CloudFileInfo>> mListings = new HashMap<>();
    private final CloudSyncState mState = new CloudSyncState();

    SyncManager(CloudService service) {
        mService = service;
    }

    public void addSyncListener(CloudSyncListener listener) {
        mSyncListeners.addIfAbsent(listener);
    }

    public void removeSyncListener(CloudSyncListener listener) {
        mSyncListeners.remove(listener);
    }

    public void addProgressListener(IAsyncWorkProgressListener<CloudSyncTask> listener) {
        mProgressListeners.addIfAbsent(listener);
    }

    public void removeProgressListener(IAsyncWorkProgressListener<CloudSyncTask> listener) {
        mProgressListeners.remove(listener);
    }

    public synchronized CloudSyncState getSyncState() {
        return mState.copy();
    }

    /** The folder's files as last synced. */
    public synchronized Collection<CloudFileInfo> listFiles(String dir) {
        Map<String, CloudFileInfo> listing = mListings.get(dir);
        return listing == null ? new ArrayList<>() : new ArrayList<>(listing.values());
    }

    /**
     * Lists the folder on the drive and reports each file that is new or changed and each that went
     * away since the last sync. A sync already running for the folder makes a soft request a no-op.
     */
    public void requestSync(String dir, boolean soft, boolean withFiles, boolean notify, int reason) {
        synchronized (this) {
            if (mState.syncing && soft) {
                return;
            }
            mState.syncing = true;
        }
        CloudSyncSource source = new CloudSyncSource(dir, soft);
        // Listeners hear the sync on the main thread, whichever thread asked for it.
        WebSession session = new WebSession(SessionConfigs.DEFAULT) {
            private List<CloudFileInfo> mFiles;

            @Override
            protected void onSessionOpen() {
                for (CloudSyncListener listener : mSyncListeners) {
                    listener.onSyncStarted(source);
                }
            }

            @Override
            protected void onSessionTry() throws Exception {
                mFiles = new CloudDriveApi(this, mService.accountId).list(dir);
            }

            @Override
            protected void onSessionSucceeded() {
                Map<String, CloudFileInfo> fresh = new HashMap<>();
                for (CloudFileInfo file : mFiles) {
                    fresh.put(file.getPath(), file);
                }
                Map<String, CloudFileInfo> old;
                synchronized (SyncManager.this) {
                    old = mListings.put(dir, fresh);
                    mState.lastError = null;
                }
                old = old == null ? new HashMap<>() : old;
                for (CloudFileInfo file : mFiles) {
                    CloudFileInfo before = old.get(file.getPath());
                    if (before == null || before.getModifiedTime() != file.getModifiedTime() || before.getSize() != file.getSize()) {
                        for (CloudSyncListener listener : mSyncListeners) {
                            listener.onFileUpdated(source, file);
                        }
                    }
                }
                for (CloudFileInfo file : old.values()) {
                    if (!fresh.containsKey(file.getPath())) {
                        for (CloudSyncListener listener : mSyncListeners) {
                            listener.onFileRemoved(source, file);
                        }
                    }
                }
            }

            @Override
            protected void onSessionFailed() {
                synchronized (SyncManager.this) {
                    mState.lastError = getErrorMessage();
                }
            }

            @Override
            protected void onSessionClosed() {
                synchronized (SyncManager.this) {
                    mState.syncing = false;
                    mState.lastSyncTime = System.currentTimeMillis();
                }
                for (CloudSyncListener listener : mSyncListeners) {
                    listener.onSyncFinished(source);
                }
            }
        };
        new Handler(Looper.getMainLooper()).post(session::open);
    }

    /** Takes a file that this app put on the drive into the listing, and reports it. */
    void onUploaded(CloudFileInfo file) {
        String dir = file.getPath().substring(0, Math.max(0, file.getPath().lastIndexOf('/')));
        synchronized (this) {
            Map<String, CloudFileInfo> listing = mListings.get(dir);
            if (listing == null) {
                mListings.put(dir, listing = new HashMap<>());
            }
            listing.put(file.getPath(), file);
        }
        CloudSyncSource source = new CloudSyncSource(dir, true);
        for (CloudSyncListener listener : mSyncListeners) {
            listener.onFileUpdated(source, file);
        }
    }
}
