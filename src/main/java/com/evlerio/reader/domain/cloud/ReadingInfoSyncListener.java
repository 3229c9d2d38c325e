package com.evlerio.reader.domain.cloud;

/**
 * Hears the end of a book's reading info sync: synced, or merged after a conflict with the cloud's
 * copy, or failed in either case.
 */
public interface ReadingInfoSyncListener {
    void onSyncSucceeded(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag);

    void onSyncFailed(DkCloudReadingInfo info, String errorMessage, String tag);

    void onSyncConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag);

    void onSyncConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag);
}
