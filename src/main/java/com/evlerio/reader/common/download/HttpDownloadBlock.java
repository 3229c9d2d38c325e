package com.evlerio.reader.common.download;

import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One block of an HTTP download: the bytes of a URL from an offset on (a range request when the
 * offset is above 0), written to an output stream. It runs on a pool thread; abort() stops the
 * running request from any thread.
 */
public class HttpDownloadBlock {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    final String url;
    final long offset;
    final Map<String, String> headers;
    final OutputStream out;
    volatile long downloaded = 0;
    private BlockDownloadTask mTask = null;

    public HttpDownloadBlock(String url, long offset, Map<String, String> headers, OutputStream out) {
        this.url = url;
        this.offset = offset;
        this.headers = headers;
        this.out = out;
    }

    /** Starts the download; the future gives true when the whole block was written. */
    public synchronized Future<Boolean> start() {
        mTask = new BlockDownloadTask(this);
        return sExecutor.submit(mTask);
    }

    /** Aborts the running request, on a pool thread, since closing a connection may wait. */
    public synchronized void abort() {
        if (mTask != null) {
            sExecutor.execute(new BlockAbortTask(this, mTask));
        }
    }

    public long getDownloaded() {
        return downloaded;
    }
}
