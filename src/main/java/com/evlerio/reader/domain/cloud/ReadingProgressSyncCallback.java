/*
 * Runs once an account query finishes and then syncs a book's reading progress, its annotations,
 * or both. Progress wins. If progress is present, a progress sync starts, and
 * ReadingProgressUploadCallback moves on to annotations after it finishes. Otherwise annotations
 * are synced directly. If neither is present, nothing happens and the listener is not called. All
 * results go to an AnnotationSyncListener.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;

/**
 * Callback for a reading progress sync operation.
 */
class ReadingProgressSyncCallback implements AccountQueryListener {
    final DkCloudStorage storage;
    final DkCloudReadingInfo readingInfo;
    /**
     * This value is passed to requestProgressSync unchanged.
     */
    final int syncType;
    final BookshelfItem bookshelfItem;
    /**
     * The constructor fills this from its displayName argument. It serves as the tag on every
     * request and listener call.
     */
    final String bookKey;
    final AnnotationSyncListener listener;
    /**
     * This strategy applies only to annotation syncs; the progress request does not take it.
     */
    final DkCloudStorage.ConflictStrategy strategy;

    ReadingProgressSyncCallback(
            DkCloudStorage storage,
            DkCloudReadingInfo readingInfo,
            int syncType,
            BookshelfItem lstItem,
            String displayName,
            AnnotationSyncListener annotationSyncListener,
            DkCloudStorage.ConflictStrategy strategy) {
        this.storage = storage;
        this.readingInfo = readingInfo;
        this.syncType = syncType;
        this.bookshelfItem = lstItem;
        this.bookKey = displayName;
        this.listener = annotationSyncListener;
        this.strategy = strategy;
    }

    @Override
    public void onQueryAccountOk(Account account) {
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

        // With progress present, annotations are not synced here. The progress callback handles
        // them after the progress result arrives, so at most one request starts from this method.
        if (readingInfo.getReadingProgress() != null) {
            this.storage.requestProgressSync(this.syncType,
                bookshelfItem,
                reqReadingInfo,
                account,
                readingInfo,
                this.bookKey,
                new ReadingProgressUploadCallback(this, account));
        } else if (readingInfo.getAnnotations() != null) {
            this.storage.requestAnnotationsSync(reqReadingInfo,
                account,
                readingInfo,
                this.strategy,
                this.bookKey,
                this.listener);
        }
    }

    @Override
    public void onQueryAccountError(Account account, String error) {
        // A failed account query reaches the listener twice: once as failed and once as
        // conflict-failed.
        this.listener.onAnnotationsFailed(this.readingInfo, error, this.bookKey);
        this.listener.onAnnotationsConflictFailed(this.readingInfo, error, this.bookKey);
    }
}
