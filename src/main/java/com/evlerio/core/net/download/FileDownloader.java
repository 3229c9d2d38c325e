package com.evlerio.core.net.download;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches a URL into a file on a worker thread, with the request's headers, telling the listener
 * the percentage done. A failed fetch leaves no file.
 */
public final class FileDownloader {
    private static final ExecutorService sWorkers = Executors.newCachedThreadPool();

    private FileDownloader() {
    }

    public static Future<File> download(String url, File target, Map<String, String> headers, ProgressListener listener) {
        return sWorkers.submit(new DownloadToFileTask(url, target, headers, listener));
    }
}
