/*
 * Listener for the start, failure with message, and finish of a sync.
 */
package com.evlerio.reader.domain.bookshelf;

public interface SyncStateListener {
    void onSyncStarted();

    void onSyncFailed(String message);

    void onSyncFinished();
}
