package com.evlerio.reader.common.download;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Downloads one block through its request; gives true when the block was written whole, false
 * when the server refused it, it failed or it was aborted.
 */
class BlockDownloadTask implements Callable<Boolean> {
    /** The HTTP request of a block, which another thread may abort. */
    static final class Request {
        final Call call;

        Request(Call call) {
            this.call = call;
        }

        void abort() {
            call.cancel();
        }
    }

    private static final OkHttpClient sClient = new OkHttpClient();
    final HttpDownloadBlock block;
    final Request request;

    BlockDownloadTask(HttpDownloadBlock block) {
        this.block = block;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(block.url);
        if (block.headers != null) {
            for (Map.Entry<String, String> header : block.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (block.offset > 0) {
            builder.header("Range", "bytes=" + block.offset + "-");
        }
        this.request = new Request(sClient.newCall(builder.build()));
    }

    @Override
    public Boolean call() {
        try (Response response = request.call.execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            try (InputStream in = response.body().byteStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    block.out.write(buffer, 0, n);
                    block.downloaded += n;
                }
            }
            return !request.call.isCanceled();
        } catch (IOException e) {
            return false;
        }
    }
}
