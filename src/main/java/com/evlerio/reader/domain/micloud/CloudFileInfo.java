package com.evlerio.reader.domain.micloud;

import org.json.JSONObject;

/**
 * One entry of a drive folder's listing.
 */
public class CloudFileInfo implements CloudFile {
    private final String mPath;
    private final long mSize;
    private final long mModifiedTime;

    public CloudFileInfo(String path, long size, long modifiedTime) {
        mPath = path;
        mSize = size;
        mModifiedTime = modifiedTime;
    }

    static CloudFileInfo fromJson(JSONObject json) {
        return new CloudFileInfo(json.optString("path"), json.optLong("size"), json.optLong("modified"));
    }

    @Override
    public String getName() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    @Override
    public long getSize() {
        return mSize;
    }

    @Override
    public long getModifiedTime() {
        return mModifiedTime;
    }

    @Override
    public String getPath() {
        return mPath;
    }
}
