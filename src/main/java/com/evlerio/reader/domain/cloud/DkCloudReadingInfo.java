package com.evlerio.reader.domain.cloud;

/**
 * What the reading sync keeps of a book: here, its reading progress (null when not given).
 */
public class DkCloudReadingInfo {
    private final DkCloudReadingProgress mProgress;

    public DkCloudReadingInfo(DkCloudReadingProgress progress) {
        mProgress = progress;
    }

    public DkCloudReadingProgress getReadingProgress() {
        return mProgress;
    }
}
