package com.evlerio.reader.domain.micloud;

/**
 * One transfer between the drive and a local file (a download; uploads are CloudUploadTask), with
 * its state and progress.
 */
public class CloudSyncTask {
    public enum State {
        PENDING, RUNNING, SUCCEEDED, FAILED
    }

    public final String localPath;
    public final String cloudPath;
    volatile State mState = State.PENDING;
    volatile long mTransferredSize = 0;
    volatile long mTotalSize = 0;
    volatile String mError = null;

    public CloudSyncTask(String localPath, String cloudPath) {
        this.localPath = localPath;
        this.cloudPath = cloudPath;
    }

    public State getState() {
        return mState;
    }

    public boolean isRunning() {
        return mState == State.RUNNING;
    }

    public long getTransferredSize() {
        return mTransferredSize;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public String getError() {
        return mError;
    }

    public String getLocalPath() {
        return localPath;
    }
}
