package com.evteria.live.sdk.manager.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the live SDK's download manager, whose source isn't here: downloads its queued
 * tasks one at a time on one worker thread, in key order, each through the ConnectionFactory with
 * the task's headers (and a StringContent's body, sent as a POST), into the task's file. The
 * task's Listener hears the start, the progress (bytes so far, total or -1) and any error.
 */
public final class DownloadManager {
    /** One download: from a URL into a file. */
    public static final class DownloadTask implements TaskQueue.Task {
        final Comparable key;
        final String url;
        final HeaderContent content;
        final File file;
        final Listener listener;

        public DownloadTask(Comparable key, String url, HeaderContent content, File file, Listener listener) {
            this.key = key;
            this.url = url;
            this.content = content;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public Comparable getKey() {
            return key;
        }
    }

    private final TaskQueue mQueue = new TaskQueue();
    private final ConnectionFactory mFactory;
    private Thread mWorker = null;

    public DownloadManager() {
        this(new DefaultConnectionFactory());
    }

    public DownloadManager(ConnectionFactory factory) {
        mFactory = factory;
    }

    public void add(DownloadTask task) {
        mQueue.add(task);
    }

    /** Starts the worker, unless it is running; it ends when the queue is empty. */
    public synchronized Thread start() {
        if (mWorker == null || !mWorker.isAlive()) {
            mWorker = new Thread(() -> {
                for (TaskQueue.Task task; (task = mQueue.poll()) != null; ) {
                    download((DownloadTask) task);
                }
            }, "evteria-download");
            mWorker.start();
        }
        return mWorker;
    }

    private void download(DownloadTask task) {
        HttpURLConnection connection = null;
        try {
            connection = mFactory.open(new URL(task.url));
            if (task.content != null) {
                for (Map.Entry<String, String> header : task.content.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (task.content instanceof StringContent) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(((StringContent) task.content).getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            task.listener.onStart();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                task.listener.onError("HTTP " + code + " for " + task.url);
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    task.listener.onProgress(done, total);
                }
            }
        } catch (Exception e) {
            task.listener.onError(String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
