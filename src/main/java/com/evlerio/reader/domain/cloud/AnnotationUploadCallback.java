/*
 * Runs once an account query finishes and then starts an annotation upload for one book. On
 * success it builds a trimmed request copy of the reading info and hands it, the account, the full
 * info and the annotations to the storage. An AnnotationSyncCallback built on this object carries
 * the results back. If the account query fails, no upload starts.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

/**
 * Account query callback that syncs annotations with the cloud.
 */
class AnnotationUploadCallback implements AccountQueryListener {
    final DkCloudStorage storage;
    final DkCloudReadingInfo readingInfo;
    final DkCloudAnnotation[] annotations;
    final String tag;
    final AnnotationSyncListener listener;

    AnnotationUploadCallback(
            DkCloudStorage storage,
            DkCloudReadingInfo readingInfo,
            DkCloudAnnotation[] annotations,
            String tag,
            AnnotationSyncListener listener) {
        this.storage = storage;
        this.readingInfo = readingInfo;
        this.annotations = annotations;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        // The request copy keeps the identity fields: cloud id, name, book flag, device, revision
        // and kernel version. It puts -1L in the fourth slot and null in the last two. The full
        // readingInfo travels separately as the local side.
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

        // The callback keeps a reference to this object, so it reads storage, annotations and
        // listener from here when results arrive.
        this.storage.requestAnnotationsUpload(reqReadingInfo, account, readingInfo, this.annotations, this.tag,
                new AnnotationSyncCallback(this));
    }

    @Override
    public void onQueryAccountError(Account account, String error) {
        // A failed account query is reported as a conflict failure against the original
        // readingInfo, with the query's error text.
        listener.onAnnotationsConflictFailed(readingInfo, error, tag);
    }
}
