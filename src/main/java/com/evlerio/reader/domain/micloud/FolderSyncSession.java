package com.evlerio.reader.domain.micloud;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists a drive folder, keeps the listing in the sync manager and tells its listeners each file
 * that is new or changed and each that went away since the last sync.
 */
class FolderSyncSession extends WebSession {
    final SyncManager manager;
    final CloudSyncSource source;
    final String dir;
    private List<CloudFileInfo> mFiles;

    FolderSyncSession(SyncManager manager, CloudSyncSource source, String dir) {
        super(SessionConfigs.DEFAULT);
        this.manager = manager;
        this.source = source;
        this.dir = dir;
    }

    @Override
    protected void onSessionOpen() {
        for (CloudSyncListener listener : this.manager.mSyncListeners) {
            listener.onSyncStarted(this.source);
        }
    }

    @Override
    protected void onSessionTry() throws Exception {
        mFiles = new CloudDriveApi(this, this.manager.mService.accountId).list(this.dir);
    }

    @Override
    protected void onSessionSucceeded() {
        Map<String, CloudFileInfo> fresh = new HashMap<>();
        for (CloudFileInfo file : mFiles) {
            fresh.put(file.getPath(), file);
        }
        Map<String, CloudFileInfo> old;
        synchronized (this.manager) {
            old = this.manager.mListings.put(this.dir, fresh);
            this.manager.mState.lastError = null;
        }
        old = old == null ? new HashMap<>() : old;
        for (CloudFileInfo file : mFiles) {
            CloudFileInfo before = old.get(file.getPath());
            if (before == null || before.getModifiedTime() != file.getModifiedTime() || before.getSize() != file.getSize()) {
                for (CloudSyncListener listener : this.manager.mSyncListeners) {
                    listener.onFileUpdated(this.source, file);
                }
            }
        }
        for (CloudFileInfo file : old.values()) {
            if (!fresh.containsKey(file.getPath())) {
                for (CloudSyncListener listener : this.manager.mSyncListeners) {
                    listener.onFileRemoved(this.source, file);
                }
            }
        }
    }

    @Override
    protected void onSessionFailed() {
        synchronized (this.manager) {
            this.manager.mState.lastError = getErrorMessage();
        }
    }

    @Override
    protected void onSessionClosed() {
        synchronized (this.manager) {
            this.manager.mSyncingDirs.remove(this.dir);
            this.manager.mState.syncing = !this.manager.mSyncingDirs.isEmpty();
            this.manager.mState.lastSyncTime = System.currentTimeMillis();
        }
        for (CloudSyncListener listener : this.manager.mSyncListeners) {
            listener.onSyncFinished(this.source);
        }
    }
}
