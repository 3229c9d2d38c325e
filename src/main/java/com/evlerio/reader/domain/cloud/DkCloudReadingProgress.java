package com.evlerio.reader.domain.cloud;

/**
 * Where a book was read up to (its position as text), on which device and when.
 */
public class DkCloudReadingProgress {
    private final String mStartPos;
    private final String mDeviceId;
    private final long mTime;

    public DkCloudReadingProgress(String startPos, String deviceId, long time) {
        mStartPos = startPos;
        mDeviceId = deviceId;
        mTime = time;
    }

    public String getStartPos() {
        return mStartPos;
    }
}
