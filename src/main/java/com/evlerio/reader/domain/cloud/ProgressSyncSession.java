package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ReadingSyncApi;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * Syncs a book's reading progress. The device's progress is uploaded on the version it last
 * synced; when the cloud holds a newer one, the later of the two progresses wins and is uploaded
 * if it is the device's. Without a progress on the device, the cloud's is taken.
 */
class ProgressSyncSession extends WebSession {
    final DkCloudStorage storage;
    final Account account;
    final DkCloudReadingInfo local;
    final String tag;
    final ReadingInfoSyncListener listener;
    private WebResult<JSONObject> result = null;
    private DkCloudReadingInfo cloudInfo = null;
    private DkCloudReadingInfo mergedInfo = null;

    ProgressSyncSession(DkCloudStorage storage, Account account, DkCloudReadingInfo local, String tag,
            ReadingInfoSyncListener listener) {
        super(SessionConfigs.DEFAULT);
        this.storage = storage;
        this.account = account;
        this.local = local;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    protected void onSessionTry() throws Exception {
        ReadingSyncApi api = new ReadingSyncApi(this, account);
        String id = local.getCloudId();
        DkCloudReadingProgress progress = local.getReadingProgress();
        result = progress == null ? api.upload("progress", id, local.getBookName(), -1, new JSONObject())
                : api.upload("progress", id, local.getBookName(), storage.getSyncedVersion("progress", id), progress.toJson());
        if (result.code == ReadingSyncApi.CONFLICT || (result.code == 0 && progress == null)) {
            DkCloudReadingProgress cloud = DkCloudReadingProgress.fromJson(result.value.optJSONObject("data"));
            long version = result.value.optLong("version");
            cloudInfo = local.with(cloud, local.getAnnotations(), version);
            if (progress != null && (cloud == null || progress.getTime() > cloud.getTime())) {
                result = api.upload("progress", id, local.getBookName(), version, progress.toJson());
            } else {
                progress = cloud;
                result.code = 0;
            }
        }
        if (result.code == 0) {
            long version = result.value.optLong("version");
            storage.setSyncedVersion("progress", id, version);
            mergedInfo = local.with(progress, local.getAnnotations(), version);
            cloudInfo = cloudInfo == null ? mergedInfo : cloudInfo;
        }
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code == 0) {
            storage.storeReadingInfo(mergedInfo);
            listener.onSyncSucceeded(cloudInfo, mergedInfo, tag);
        } else {
            listener.onSyncFailed(local, result.message, tag);
        }
    }

    @Override
    protected void onSessionFailed() {
        listener.onSyncFailed(local, getErrorMessage(), tag);
    }
}
