/*
 * Runs once an account query finishes and then syncs one book's reading info. On success it builds
 * a trimmed request copy of the info. It either syncs only the annotations or starts a full
 * reading-info sync. In the full case, ReadingInfoSyncCallback chains the annotation sync
 * afterward. A failed account query is reported to the listener twice.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

/**
 * Account query callback that syncs reading info with the cloud.
 */
class ReadingInfoUploadCallback implements AccountQueryListener {
    final DkCloudStorage storage;
    final DkCloudReadingInfo readingInfo;
    /**
     * When true, the reading-info step is skipped and only annotations are synced.
     */
    final boolean annotationsOnly;
    final DkCloudStorage.ConflictStrategy strategy;
    final String sourceTag;
    final ReadingInfoSyncListener listener;

    ReadingInfoUploadCallback(
            DkCloudStorage storage,
            DkCloudReadingInfo readingInfo,
            boolean annotationsOnly,
            DkCloudStorage.ConflictStrategy strategy,
            String sourceTag,
            ReadingInfoSyncListener listener) {
        this.storage = storage;
        this.readingInfo = readingInfo;
        this.annotationsOnly = annotationsOnly;
        this.strategy = strategy;
        this.sourceTag = sourceTag;
        this.listener = listener;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        // This request copy has the same shape as the ones the other upload callbacks build:
        // identity fields, -1L, and two nulls.
        DkCloudReadingInfo reqReadingInfo = new DkCloudReadingInfo(
                readingInfo.getCloudId(),
                readingInfo.getBookName(),
                readingInfo.getIsEvlerioBook(),
                -1L,
                readingInfo.getDeviceId(),
                readingInfo.getBookRevision(),
                readingInfo.getKernelVersion(),
                null,
                null);

        if (annotationsOnly) {
            // If only annotations were requested and there are none, nothing is sent and the
            // listener is never called.
            if (readingInfo.getAnnotations() != null) {
                this.storage.requestAnnotationsSync(reqReadingInfo,
                        account,
                        readingInfo,
                        this.strategy,
                        this.sourceTag,
                        this.listener);
            }
        } else {
            this.storage.requestReadingInfoSync(reqReadingInfo,
                    account,
                    readingInfo,
                    this.sourceTag,
                    new ReadingInfoSyncCallback(this, reqReadingInfo, account));
        }
    }

    @Override
    public void onQueryAccountError(Account account, String error) {
        // Both the failed method and the conflict-failed method receive the same error, so
        // listeners may see it twice.
        this.listener.onSyncFailed(readingInfo, error, this.sourceTag);
        this.listener.onSyncConflictFailed(readingInfo, error, this.sourceTag);
    }
}
