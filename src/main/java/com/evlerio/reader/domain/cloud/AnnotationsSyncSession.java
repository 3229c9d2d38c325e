package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ReadingSyncApi;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * Syncs a book's annotations: uploaded on the version the device last synced; when the cloud
 * holds a newer copy, the strategy settles the two and the result is uploaded on the cloud's version.
 */
class AnnotationsSyncSession extends WebSession {
    final DkCloudStorage storage;
    final Account account;
    final DkCloudReadingInfo local;
    final DkCloudStorage.ConflictStrategy strategy;
    final String tag;
    final AnnotationSyncListener listener;
    private WebResult<JSONObject> result = null;
    private boolean conflict = false;
    private DkCloudReadingInfo cloudInfo = null;
    private DkCloudReadingInfo mergedInfo = null;

    AnnotationsSyncSession(DkCloudStorage storage, Account account, DkCloudReadingInfo local,
            DkCloudStorage.ConflictStrategy strategy, String tag, AnnotationSyncListener listener) {
        super(SessionConfigs.DEFAULT);
        this.storage = storage;
        this.account = account;
        this.local = local;
        this.strategy = strategy;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected void onSessionTry() throws Exception {
        ReadingSyncApi api = new ReadingSyncApi(this, account);
        String id = local.getCloudId();
        DkCloudAnnotation[] annotations = DkCloudStorage.orEmpty(local.getAnnotations());
        result = api.upload("annotations", id, local.getBookName(), storage.getSyncedVersion("annotations", id),
                DkCloudReadingInfo.writeAnnotations(annotations));
        if (result.code == ReadingSyncApi.CONFLICT) {
            conflict = true;
            DkCloudAnnotation[] cloud = DkCloudStorage.orEmpty(
                    DkCloudReadingInfo.readAnnotations(result.value.optJSONObject("data")));
            long version = result.value.optLong("version");
            cloudInfo = local.with(local.getReadingProgress(), cloud, version);
            annotations = DkCloudStorage.merge(annotations, cloud, strategy);
            result = api.upload("annotations", id, local.getBookName(), version, DkCloudReadingInfo.writeAnnotations(annotations));
        }
        if (result.code == 0) {
            long version = result.value.optLong("version");
            storage.setSyncedVersion("annotations", id, version);
            mergedInfo = local.with(local.getReadingProgress(), annotations, version);
            cloudInfo = cloudInfo == null ? mergedInfo : cloudInfo;
        }
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code == 0) {
            storage.storeReadingInfo(mergedInfo);
            if (conflict) {
                listener.onAnnotationsConflict(cloudInfo, mergedInfo, tag);
            } else {
                listener.onAnnotationsSynced(cloudInfo, local, tag);
            }
        } else if (conflict) {
            listener.onAnnotationsConflictFailed(local, result.message, tag);
        } else {
            listener.onAnnotationsFailed(local, result.message, tag);
        }
    }

    @Override
    protected void onSessionFailed() {
        if (conflict) {
            listener.onAnnotationsConflictFailed(local, getErrorMessage(), tag);
        } else {
            listener.onAnnotationsFailed(local, getErrorMessage(), tag);
        }
    }
}
