package com.evlerio.core.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Fetches a URL into a file, through a ".part" file that a failed fetch leaves nothing of, telling
 * the listener the percentage done.
 */
class DownloadToFileTask implements Callable<File> {
    final String url;
    final File target;
    final Map<String, String> headers;
    final ProgressListener listener;

    DownloadToFileTask(String url, File target, Map<String, String> headers, ProgressListener listener) {
        this.url = url;
        this.target = target;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public File call() throws Exception {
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
    }
}
