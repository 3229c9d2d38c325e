package com.evlerio.reader.domain.document;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltevo.sdk.callback.ChapterCallBack;
import com.beltevo.sdk.model.ChapterItemBean;
import com.evlerio.core.sys.ContentStore;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.common.comic.ComicSdk;
import com.evlerio.reader.domain.bookshelf.LocalBookFile;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A comic: its chapters' pictures, one page and one frame each, fetched through the comic SDK
 * (dkcp:// pictures) into the book's content store and drawn from there.
 */
public class ComicDocument extends Document {
    private static final int FETCH_TRIES = 200;
    private final LocalBookFile mFile;
    private final ContentStore mStore;
    /** Each page's chapter id and picture index. */
    private final List<long[]> mPages = new ArrayList<>();
    private final List<ChapterItemBean> mChapters = new ArrayList<>();
    private final Map<Integer, int[]> mSizes = java.util.Collections.synchronizedMap(new HashMap<>());

    public ComicDocument(LocalBookFile file, ContentStore store) {
        mFile = file;
        mStore = store;
    }

    /** Asks the SDK for the chapter list; the callback hears whether the comic has pages. */
    public void open(ResultCallback<Boolean> callback) {
        ComicSdk.getInstance().requestChapters(mFile, new ChaptersCallback(this, callback));
    }

    /** Takes the comic's chapters and their pictures as its pages, and asks the SDK for each chapter's picture list. */
    static class ChaptersCallback implements ChapterCallBack {
        final ComicDocument document;
        final ResultCallback<Boolean> callback;

        ChaptersCallback(ComicDocument document, ResultCallback<Boolean> callback) {
            this.document = document;
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<ChapterItemBean> chapters) {
            for (ChapterItemBean chapter : chapters) {
                document.mChapters.add(chapter);
                ComicSdk.getInstance().requestChapterPictures(document.mFile, chapter.chapterId, 0);
                for (int i = 0; i < chapter.imageCount; i++) {
                    document.mPages.add(new long[]{chapter.chapterId, i});
                }
            }
            callback.run(!document.mPages.isEmpty());
        }

        @Override
        public void onFail(Throwable error) {
            callback.run(false);
        }
    }

    public List<ChapterItemBean> getChapters() {
        return mChapters;
    }

    /** The first page of the chapter after (or before) the one that holds the page; -1 if none. */
    public int getChapterStart(int page, int step) {
        int chapter = -1;
        for (int i = 0; i < mChapters.size(); i++) {
            if (mChapters.get(i).chapterId == mPages.get(page)[0]) {
                chapter = i + step;
            }
        }
        return chapter < 0 || chapter >= mChapters.size() ? -1 : getChapterPage(mChapters.get(chapter).chapterId);
    }

    /** The first page of the chapter; -1 if the comic has no such chapter. */
    public int getChapterPage(long chapterId) {
        for (int i = 0; i < mPages.size(); i++) {
            if (mPages.get(i)[0] == chapterId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getPageCount() {
        return mPages.size();
    }

    @Override
    public int getFrameCount(int page) {
        return 1;
    }

    @Override
    public int getFirstFrame(int page) {
        return page;
    }

    @Override
    public int getFramePage(int frame) {
        return frame;
    }

    @Override
    public int[] getPageSize(int page) {
        int[] size = mSizes.get(page);
        return size == null ? new int[]{0, 0} : size;
    }

    /** The page's picture, downloaded into the store first if it isn't there (waiting for the SDK to know its URL). */
    @Override
    public Bitmap renderPage(int page, int width, int height) {
        long[] at = mPages.get(page);
        String key = "page-" + at[0] + "-" + at[1];
        String url = "dkcp://1000028/pic?chapter_id=" + at[0] + "&pic_index=" + at[1];
        try {
            int result = mStore.contains(key) ? 1 : 1003;
            for (int i = 0; i < FETCH_TRIES && result == 1003; i++) {
                // The SDK answers a picture's address on the main thread, so each try runs there.
                Integer tried = TaskRunner.call(new DownloadTry(mFile, mStore, key, url));
                result = tried == null ? 1000 : tried;
                if (result == 1003) {
                    Thread.sleep(25);
                }
            }
            if (result > 1) {
                return null;
            }
            try (InputStream in = mStore.openInputStream(key)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    mSizes.put(page, new int[]{bitmap.getWidth(), bitmap.getHeight()});
                }
                return bitmap;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /** One try at downloading a picture into the store: its result code (1003 while its address is not known yet). */
    static class DownloadTry implements java.util.concurrent.Callable<Integer> {
        final LocalBookFile file;
        final ContentStore store;
        final String key;
        final String url;

        DownloadTry(LocalBookFile file, ContentStore store, String key, String url) {
            this.file = file;
            this.store = store;
            this.key = key;
            this.url = url;
        }

        @Override
        public Integer call() throws Exception {
            return file.downloadContent(key, store, 0, url, null, null).get();
        }
    }
}
