/*
 * Relays the results of an annotation upload started by AnnotationUploadCallback to that parent's
 * listener. Success and conflict-failure pass straight through. A plain failure is reported
 * through the listener's conflict-failed method. A conflict does local work first.
 */
package com.evlerio.reader.domain.cloud;

/**
 * Callback for annotation sync results.
 * Forwards results to the parent callback's listener.
 */
class AnnotationSyncCallback implements AnnotationSyncListener {
    final AnnotationUploadCallback parent;

    AnnotationSyncCallback(AnnotationUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAnnotationsSynced(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo localInfo, String tag) {
        this.parent.listener.onAnnotationsSynced(cloudInfo, localInfo, tag);
    }

    @Override
    public void onAnnotationsFailed(DkCloudReadingInfo cloudInfo, String errorMessage, String tag) {
        // The listener hears a plain failure through onAnnotationsConflictFailed, so it cannot
        // tell this case apart from a failed conflict.
        this.parent.listener.onAnnotationsConflictFailed(cloudInfo, errorMessage, tag);
    }

    @Override
    public void onAnnotationsConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
        // The merged info is stored and the notes are replaced with the parent's annotations
        // before the listener is told, so the local state is already written when
        // onAnnotationsConflict runs.
        this.parent.storage.storeReadingInfo(mergedInfo);
        DkUserReadingNotesManager.get().updateNotes(mergedInfo.getCloudId(), this.parent.annotations);
        this.parent.listener.onAnnotationsConflict(cloudInfo, mergedInfo, tag);
    }

    @Override
    public void onAnnotationsConflictFailed(DkCloudReadingInfo cloudInfo, String errorMessage, String tag) {
        this.parent.listener.onAnnotationsConflictFailed(cloudInfo, errorMessage, tag);
    }
}
