package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ContentStore;
import com.evlerio.core.sys.ResultCallback;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Downloads one piece of a book's content over HTTP into the store; the callback, if any, hears
 * the result.
 */
class ContentDownloadCallable implements Callable<Integer> {
    final String key;
    final ContentStore store;
    final long offset;
    final String url;
    final Map<String, String> headers;
    final ResultCallback<Integer> callback;

    ContentDownloadCallable(String key, ContentStore store, long offset, String url, Map<String, String> headers, ResultCallback<Integer> callback) {
        this.key = key;
        this.store = store;
        this.offset = offset;
        this.url = url;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public Integer call() {
        int result = LocalBookFile.download(this.key, this.store, this.offset, this.url, this.headers);
        if (this.callback != null) {
            this.callback.run(result);
        }
        return result;
    }
}
