package com.evlerio.reader.domain.audio;

/**
 * The receiver of a scheduled track download: where the file goes and how far it has come.
 */
public interface TrackSource {
    String getPath();

    void onDownloadProgress(int progress);
}
