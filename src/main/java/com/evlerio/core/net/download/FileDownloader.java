package com.evlerio.core.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
        return sWorkers.submit(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            File part = new File(target.getPath() + ".part");
            try {
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                target.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (listener != null && total > 0) {
                            listener.onProgressChanged((int) (done * 100 / total));
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("can't write " + target);
                }
                return target;
            } finally {
                part.delete();
                connection.disconnect();
            }
        });
    }
}
