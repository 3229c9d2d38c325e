/*
 * Chains from a finished progress sync to the annotation sync of the same book. It reads the
 * original reading info, storage, strategy and listener through the parent
 * ReadingProgressSyncCallback. Conflict results skip the annotation step and go straight to the
 * listener.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.Account;

/**
 * Hears the end of a progress sync and goes on to the book's annotations when it has any;
 * otherwise the progress result reaches the annotation listener.
 */
class ReadingProgressUploadCallback implements ReadingInfoSyncListener {
    final ReadingProgressSyncCallback parent;
    final Account account;

    ReadingProgressUploadCallback(ReadingProgressSyncCallback parent, Account account) {
        this.parent = parent;
        this.account = account;
    }

    @Override
    public void onSyncSucceeded(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
        if (parent.readingInfo.getAnnotations() != null) {
            // The local info is rebuilt from the merged progress, the original annotations and the
            // merged cloud version. This way the annotation sync starts from the state the
            // progress sync just returned.
            parent.storage.requestAnnotationsSync(cloudInfo, account, parent.readingInfo.with(
                    mergedInfo.getReadingProgress(), parent.readingInfo.getAnnotations(), mergedInfo.getCloudVersion()),
                    parent.strategy, tag, parent.listener);
        } else {
            // With no annotations to send, a successful progress sync is reported as synced
            // annotations.
            parent.listener.onAnnotationsSynced(cloudInfo, mergedInfo, tag);
        }
    }

    @Override
    public void onSyncFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
        if (parent.readingInfo.getAnnotations() != null) {
            // Annotations are still synced after a progress failure. The failure info becomes the
            // request side and the original info the local side. The progress error text is not
            // passed on.
            parent.storage.requestAnnotationsSync(info, account, parent.readingInfo, parent.strategy, tag, parent.listener);
        } else {
            parent.listener.onAnnotationsFailed(info, errorMessage, tag);
        }
    }

    @Override
    public void onSyncConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo mergedInfo, String tag) {
        parent.listener.onAnnotationsConflict(cloudInfo, mergedInfo, tag);
    }

    @Override
    public void onSyncConflictFailed(DkCloudReadingInfo info, String errorMessage, String tag) {
        parent.listener.onAnnotationsConflictFailed(info, errorMessage, tag);
    }
}
