package com.evlerio.downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Hands a file's download to the system's download manager, which shows it in the notifications.
 */
public class Downloader {
    private final Context mContext;

    private Downloader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Downloader get(Context context) {
        return new Downloader(context);
    }

    /** Queues the download; its id in the system's manager, or -1 if it could not be queued. */
    public long download(String url, String title, String packageName) {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || url == null || url.isEmpty()) {
            return -1;
        }
        DownloadManager.Request request;
        try {
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (IllegalArgumentException e) {
            return -1;
        }
        request.setTitle(title);
        request.setDescription(packageName);
        return manager.enqueue(request);
    }
}
