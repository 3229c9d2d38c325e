package com.evlerio.reader.domain.ad;

/**
 * An ad for an app to download: its package, where its file is, and how far its download is.
 */
public class AdItem {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public String title = "";
    public String packageName = "";
    public String downloadUrl = "";
    public int status = STATUS_NONE;
}
