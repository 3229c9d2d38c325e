package com.evlerio.reader.domain.cloud;

/**
 * Hears the end of a book's annotation sync: synced as it was, or merged after a conflict with the
 * cloud's copy, or failed in either case.
 */
public interface AnnotationSyncListener {
    void onAnnotationsSynced(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo localInfo, String tag);

    void onAnnotationsFailed(DkCloudReadingInfo info, String errorMessage, String tag);

    void onAnnotationsConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag);

    void onAnnotationsConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag);
}
