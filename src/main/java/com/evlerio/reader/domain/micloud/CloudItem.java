package com.evlerio.reader.domain.micloud;

/**
 * A local file kept in step with a file on the drive; dirty while the local copy has changes the
 * drive lacks.
 */
public class CloudItem {
    public final String localPath;
    public final String cloudPath;
    volatile boolean mDirty;

    public CloudItem(String localPath, String cloudPath, boolean dirty) {
        this.localPath = localPath;
        this.cloudPath = cloudPath;
        mDirty = dirty;
    }

    public boolean isDirty() {
        return mDirty;
    }

    public void setDirty(boolean dirty) {
        mDirty = dirty;
    }
}
