package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ReadingSyncApi;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * Syncs a book's reading progress or its annotations: uploaded on the version the device last synced. When the
 * cloud holds a newer progress, the later of the two wins and is uploaded if it is the device's; without a progress
 * on the device, the cloud's is taken. When the cloud holds newer annotations, the strategy settles the two and the
 * result is uploaded on the cloud's version (a conflict the listener hears of).
 */
class ReadingDataSyncSession extends WebSession {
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

    /** strategy is null for a progress sync. */
    ReadingDataSyncSession(DkCloudStorage storage, Account account, DkCloudReadingInfo local,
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
        String kind = strategy == null ? "progress" : "annotations";
        String id = local.getCloudId();
        DkCloudReadingProgress progress = local.getReadingProgress();
        DkCloudAnnotation[] annotations = DkCloudStorage.orEmpty(local.getAnnotations());
        if (strategy == null) {
            result = progress == null ? api.upload(kind, id, local.getBookName(), -1, new JSONObject())
                    : api.upload(kind, id, local.getBookName(), storage.getSyncedVersion(kind, id), progress.toJson());
        } else {
            result = api.upload(kind, id, local.getBookName(), storage.getSyncedVersion(kind, id), DkCloudReadingInfo.writeAnnotations(annotations));
        }
        if (strategy == null && (result.code == ReadingSyncApi.CONFLICT || (result.code == 0 && progress == null))) {
            DkCloudReadingProgress cloud = DkCloudReadingProgress.fromJson(result.value.optJSONObject("data"));
            long version = result.value.optLong("version");
            cloudInfo = local.with(cloud, local.getAnnotations(), version);
            if (progress != null && (cloud == null || progress.getTime() > cloud.getTime())) {
                result = api.upload(kind, id, local.getBookName(), version, progress.toJson());
            } else {
                progress = cloud;
                result.code = 0;
            }
        } else if (result.code == ReadingSyncApi.CONFLICT) {
            conflict = true;
            DkCloudAnnotation[] cloud = DkCloudStorage.orEmpty(DkCloudReadingInfo.readAnnotations(result.value.optJSONObject("data")));
            long version = result.value.optLong("version");
            cloudInfo = local.with(progress, cloud, version);
            annotations = DkCloudStorage.merge(annotations, cloud, strategy);
            result = api.upload(kind, id, local.getBookName(), version, DkCloudReadingInfo.writeAnnotations(annotations));
        }
        if (result.code == 0) {
            long version = result.value.optLong("version");
            storage.setSyncedVersion(kind, id, version);
            mergedInfo = local.with(progress, strategy == null ? local.getAnnotations() : annotations, version);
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
                listener.onAnnotationsSynced(cloudInfo, strategy == null ? mergedInfo : local, tag);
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
