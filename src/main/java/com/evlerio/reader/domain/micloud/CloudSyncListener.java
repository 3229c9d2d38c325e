package com.evlerio.reader.domain.micloud;

/**
 * Hears a folder sync: its start, each file that changed or went away, and its end.
 */
public interface CloudSyncListener {
    void onFileRemoved(CloudSyncSource source, CloudFileInfo file);

    void onFileUpdated(CloudSyncSource source, CloudFileInfo file);

    void onSyncStarted(CloudSyncSource source);

    void onSyncFinished(CloudSyncSource source);
}
