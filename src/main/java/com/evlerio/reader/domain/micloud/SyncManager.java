package com.evlerio.reader.domain.micloud;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.common.async.work.IAsyncWorkProgressListener;
import com.evlerio.reader.common.webservices.WebSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listing of the drive's folders as last synced and tells its listeners what a new sync
 * found changed. Download progress goes to the progress listeners.
 */
public class SyncManager {
    final CloudService mService;
    final CopyOnWriteArrayList<CloudSyncListener> mSyncListeners = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<IAsyncWorkProgressListener<CloudSyncTask>> mProgressListeners = new CopyOnWriteArrayList<>();
    final Map<String, Map<String, CloudFileInfo>> mListings = new HashMap<>();
    final CloudSyncState mState = new CloudSyncState();
    final Set<String> mSyncingDirs = new HashSet<>();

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
            if (mSyncingDirs.contains(dir) && soft) {
                return;
            }
            mSyncingDirs.add(dir);
            mState.syncing = true;
        }
        CloudSyncSource source = new CloudSyncSource(dir, soft);
        // Listeners hear the sync on the main thread, whichever thread asked for it.
        WebSession session = new FolderSyncSession(this, source, dir);
        new Handler(Looper.getMainLooper()).post(new SessionOpenTask(session));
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
