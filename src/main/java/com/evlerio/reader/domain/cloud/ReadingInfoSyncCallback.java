/*
 * Receives the result of a reading-info sync and passes it to the ReadingInfoUploadCallback's
 * listener. If the returned info carries annotations, it then starts an annotation sync. It does
 * this after a failure as well as after a success. The request copy and account it holds are
 * reused for that second request, together with the parent's conflict strategy.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.Account;

/**
 * Forwards reading info sync results to the parent listener,
 * then syncs annotations when the result carries any.
 */
class ReadingInfoSyncCallback implements ReadingInfoSyncListener {
    /**
     * This is true when assertions are off for DkCloudStorage. In that case the two conflict
     * methods below do nothing. With assertions on, they throw.
     */
    private static final boolean assertionsDisabled = !DkCloudStorage.class.desiredAssertionStatus();
    final ReadingInfoUploadCallback parent;
    final DkCloudReadingInfo info;
    final Account accountInfo;

    ReadingInfoSyncCallback(ReadingInfoUploadCallback parent, DkCloudReadingInfo info, Account accountInfo) {
        this.parent = parent;
        this.info = info;
        this.accountInfo = accountInfo;
    }

    @Override
    public void onSyncSucceeded(DkCloudReadingInfo readingInfo, DkCloudReadingInfo mergedInfo, String sourceTag) {
        // The listener is told first, so it hears the reading-info result before any annotation
        // sync starts.
        parent.listener.onSyncSucceeded(readingInfo, mergedInfo, sourceTag);

        if (readingInfo.getAnnotations() != null) {
            // The returned readingInfo, not the original, becomes the local side of the annotation
            // sync. Its results go to the same listener.
            parent.storage.requestAnnotationsSync(info,
                accountInfo,
                readingInfo,
                parent.strategy,
                sourceTag,
                parent.listener);
        }
    }

    @Override
    public void onSyncFailed(DkCloudReadingInfo readingInfo, String errorMessage, String sourceTag) {
        parent.listener.onSyncFailed(readingInfo, errorMessage, sourceTag);

        // A failed reading-info sync still goes on to annotations when the failure info carries
        // any.
        if (readingInfo.getAnnotations() != null) {
            parent.storage.requestAnnotationsSync(info,
                accountInfo,
                readingInfo,
                parent.strategy,
                sourceTag,
                parent.listener);
        }
    }

    @Override
    public void onSyncConflict(DkCloudReadingInfo cloudInfo, DkCloudReadingInfo readingInfo, String sourceTag) {
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
    }

    @Override
    public void onSyncConflictFailed(DkCloudReadingInfo info, String message, String sourceTag) {
        if (!assertionsDisabled) {
            throw new AssertionError();
        }
    }
}
