package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import com.evlerio.core.io.IoUtils;
import com.evlerio.core.sys.ContentStore;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.comic.ComicSdk;
import com.evlerio.reader.common.download.HttpDownloadBlock;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * A book whose content the device fetches piece by piece itself (comic pictures through the comic
 * SDK, any other piece over HTTP): its downloads report no byte progress.
 */
public class LocalBookFile extends BookFile {
    public LocalBookFile(String bookName, BookInfo bookInfo) {
        super(BookshelfManager.get(), bookInfo.bookId, BookshelfManager.DEFAULT_GROUP_ID);
        mTitle = bookName;
    }

    public String getBookName() {
        return mTitle;
    }

    public BookInfo getBookInfo() {
        return new BookInfo(mId);
    }

    /**
     * Downloads one piece of content into the store under the key: 0 done, 1 already held, 1000
     * failed, 1003 no URL. A comic's dkcp:// URL goes to the comic SDK; any other is fetched over
     * HTTP from the offset on, and the callback, if any, hears its result.
     */
    public Future<Integer> downloadContent(String key, ContentStore store, long offset, String url, Map<String, String> headers, ResultCallback<Integer> callback) {
        if (url != null && url.startsWith("dkcp://")) {
            return ComicSdk.getInstance().submitPictureDownload(this, key, store, url, headers, callback);
        }
        FutureTask<Integer> task = new FutureTask<>(new ContentDownloadCallable(key, store, offset, url, headers, callback));
        task.run();
        return task;
    }

    static int download(String key, ContentStore store, long offset, String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return 1003;
        } else if (store == null) {
            return 1000;
        } else if (store.contains(key)) {
            return 1;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream out = null;
        try {
            if (!new HttpDownloadBlock(url, offset, headers, bytes).start().get()) {
                return 1000;
            }
            store.setLength(key, bytes.size());
            out = store.openOutputStream(key);
            bytes.writeTo(out);
            return 0;
        } catch (Exception e) {
            return 1000;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
