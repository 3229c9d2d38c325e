package com.evlerio.reader.domain.cloud;

/**
 * Tells a reading info listener the end of an annotation sync.
 */
public class ReadingInfoAnnotationListener implements AnnotationSyncListener {
    final ReadingInfoSyncListener listener;

    public ReadingInfoAnnotationListener(ReadingInfoSyncListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnnotationsSynced(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo localInfo, String tag) {
        listener.onSyncSucceeded(cloudInfo, localInfo, tag);
    }

    @Override
    public void onAnnotationsFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
        listener.onSyncFailed(info, errorMessage, tag);
    }

    @Override
    public void onAnnotationsConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
        listener.onSyncConflict(cloudInfo, mergedInfo, tag);
    }

    @Override
    public void onAnnotationsConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
        listener.onSyncConflictFailed(info, errorMessage, tag);
    }
}
