package com.evlerio.reader.domain.micloud;

import org.json.JSONObject;

/**
 * An upload of a local file to a drive folder. Its extra info holds what its creator wants kept
 * with it. A failed upload goes back to pending, to be started again later.
 */
public class CloudUploadTask extends CloudSyncTask {
    public final int priority;
    private final JSONObject mExtraInfo = new JSONObject();

    public CloudUploadTask(String localPath, String cloudPath, int priority) {
        super(localPath, cloudPath);
        this.priority = priority;
    }

    public JSONObject getExtraInfo() {
        return mExtraInfo;
    }

    public void setFileSize(long size) {
        mTotalSize = size;
    }

    /** Waiting to be started. */
    public boolean isPending() {
        return mState == State.PENDING;
    }

    /** Not on the drive yet. */
    public boolean isUnsynced() {
        return mState != State.SUCCEEDED;
    }
}
