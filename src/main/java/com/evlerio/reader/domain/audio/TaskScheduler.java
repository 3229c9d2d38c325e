package com.evlerio.reader.domain.audio;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.DkApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches tracks into the app's cache, one at a time: a track already there completes at once,
 * another is downloaded from its base url (with progress) and then completes. Scheduling a track
 * cancels the one scheduled before it; prefetched tracks run to their end.
 */
public class TaskScheduler {
    private static TaskScheduler sInstance = null;
    private final String storagePrefix;
    private ExecutorService executor = null;
    private ProxyTask current = null;

    private TaskScheduler(String storagePrefix) {
        this.storagePrefix = storagePrefix;
    }

    public static synchronized TaskScheduler getInstance() {
        if (sInstance == null) {
            sInstance = new TaskScheduler(new File(DkApp.get().getCacheDir(), "audio").getAbsolutePath() + "/");
        }
        return sInstance;
    }

    public String getStoragePrefix() {
        return storagePrefix;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void schedule(ProxyTask task) {
        if (current != null) {
            current.cancel();
        }
        current = task;
        executor.execute(new TrackFetchTask(this, task));
    }

    public synchronized void prefetch(ProxyTask task) {
        executor.execute(new TrackFetchTask(this, task));
    }

    void fetch(ProxyTask task) {
        if (!task.isDownloaded()) {
            if (!task.hasCache() || !download(task)) {
                return;
            }
        }
        if (task.onComplete != null) {
            task.onComplete.run();
        }
    }

    private boolean download(ProxyTask task) {
        File file = task.getFile();
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(task.baseUrl + task.track.chapter.url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                long total = connection.getContentLengthLong();
                long done = 0;
                int reported = -1;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (task.isCancelled()) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (task.callback != null && percent != reported) {
                        reported = percent;
                        TaskRunner.post(new DownloadProgressTask(task.callback, percent));
                    }
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(file);
        } catch (IOException e) {
            DiagnosticLogger.getInstance().log(LogLevel.ERROR, "abk", "track download failed: " + task, e);
            return false;
        } finally {
            part.delete();
        }
    }
}
