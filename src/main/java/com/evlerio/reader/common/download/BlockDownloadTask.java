package com.evlerio.reader.common.download;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Downloads one block through its request; gives true when the block was written whole, false
 * when the server refused it, it failed or it was aborted.
 */
class BlockDownloadTask implements Callable<Boolean> {
    /** The HTTP request of a block, which another thread may abort. */
    static final class Request {
        private volatile boolean mAborted = false;
        private volatile HttpURLConnection mConnection = null;

        HttpURLConnection open(String url) throws IOException {
            mConnection = (HttpURLConnection) new URL(url).openConnection();
            if (mAborted) {
                mConnection.disconnect();
                throw new IOException("aborted");
            }
            return mConnection;
        }

        void abort() {
            mAborted = true;
            HttpURLConnection connection = mConnection;
            if (connection != null) {
                connection.disconnect();
            }
        }

        boolean isAborted() {
            return mAborted;
        }
    }

    final HttpDownloadBlock block;
    final Request request = new Request();

    BlockDownloadTask(HttpDownloadBlock block) {
        this.block = block;
    }

    @Override
    public Boolean call() {
        try {
            HttpURLConnection connection = request.open(block.url);
            if (block.headers != null) {
                for (Map.Entry<String, String> header : block.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (block.offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + block.offset + "-");
            }
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; !request.isAborted() && (n = in.read(buffer)) > 0; ) {
                    block.out.write(buffer, 0, n);
                    block.downloaded += n;
                }
            }
            return !request.isAborted();
        } catch (IOException e) {
            return false;
        }
    }
}
