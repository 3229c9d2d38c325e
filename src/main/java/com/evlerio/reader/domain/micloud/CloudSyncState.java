package com.evlerio.reader.domain.micloud;

/**
 * Where the drive's sync stands: running or not, when it last finished and how that went.
 */
public class CloudSyncState {
    public boolean syncing = false;
    public long lastSyncTime = 0;
    public String lastError = null;

    public CloudSyncState() {
    }

    CloudSyncState copy() {
        CloudSyncState state = new CloudSyncState();
        state.syncing = syncing;
        state.lastSyncTime = lastSyncTime;
        state.lastError = lastError;
        return state;
    }
}
