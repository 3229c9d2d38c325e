package com.evlerio.reader.domain.downloadcenter;

/**
 * A download that the app's download list shows: what it fetches and how far it got.
 */
public class DownloadCenterTask {
    public final String key;
    public volatile int progress = 0;

    public DownloadCenterTask(String key) {
        this.key = key;
    }
}
