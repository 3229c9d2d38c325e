package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.net.download.FileDownloader;
import com.evlerio.core.net.download.ProgressListener;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * A store book whose files come from the server into the book's folder. A file holds chapters,
 * each starting at a line "# title"; progress runs from 0 to 10000 while the files download.
 */
public class BookFile extends Book {
    volatile int progress = 0;
    private final Map<String, String> mChapters = new HashMap<>();
    private final Map<String, String> mFileNames = new HashMap<>();

    BookFile(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    public int getDownloadProgress() {
        return progress;
    }

    /** Whether the store's detail of a serial gives another title or author than the shelf's copy holds. */
    public boolean needsUpdate(DkStoreFictionDetail detail) {
        return !mTitle.equals(detail.getBook().getTitle()) || !mAuthor.equals(detail.getBook().getAuthors());
    }

    /** Takes a serial's title and author from the store's detail and writes the shelf's copy. */
    public void updateDetail(DkStoreFictionDetail detail) {
        mTitle = detail.getBook().getTitle();
        mAuthor = detail.getBook().getAuthors();
        flush();
    }

    File getFolder() {
        return new File(mManager.mContext.getFilesDir(), "books/" + mId.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    void prepare() {
        getFolder().mkdirs();
        mBookPath = getFolder().getAbsolutePath();
    }

    void reset() {
        progress = 0;
        mManager.setBookState(this, BookState.DOWNLOADING);
    }

    String getUrl(String path) throws UnsupportedEncodingException {
        return ServiceUrls.get().getBaseUrl() + "/book/file?book_id=" + URLEncoder.encode(mId, "UTF-8") + "&path="
                + URLEncoder.encode(path, "UTF-8");
    }

    Future<File> download(String url, int priority, String fileName, Map<String, String> headers, Object tag,
                          ProgressListener listener) {
        synchronized (mFileNames) {
            mFileNames.put(url, fileName);
        }
        // The reading page opens the book's file.
        mBookPath = new File(getFolder(), fileName).getAbsolutePath();
        return FileDownloader.download(url, new File(getFolder(), fileName), headers, listener);
    }

    /** The chapters of a downloaded file of the book, in order. */
    List<String> getSubPaths(String path) throws IOException {
        List<String> chapters = new ArrayList<>();
        for (String line : readLines(path)) {
            if (line.startsWith("# ")) {
                chapters.add(path + "#" + line.substring(2));
            }
        }
        return chapters;
    }

    /** Reads a chapter ("file#title") into the book's content. */
    void loadChapter(String subPath, boolean cacheOnly) throws IOException {
        int hash = subPath.indexOf('#');
        String title = subPath.substring(hash + 1);
        StringBuilder text = null;
        for (String line : readLines(subPath.substring(0, hash))) {
            if (line.startsWith("# ")) {
                if (text != null) {
                    break;
                }
                if (line.substring(2).equals(title)) {
                    text = new StringBuilder();
                }
            } else if (text != null) {
                text.append(line).append('\n');
            }
        }
        synchronized (mChapters) {
            mChapters.put(subPath, text == null ? "" : text.toString());
        }
    }

    public String getChapterText(String subPath) throws IOException {
        synchronized (mChapters) {
            if (!mChapters.containsKey(subPath)) {
                loadChapter(subPath, false);
            }
            return mChapters.get(subPath);
        }
    }

    private List<String> readLines(String path) throws IOException {
        String name;
        synchronized (mFileNames) {
            name = mFileNames.get(getUrl(path));
        }
        File file = new File(getFolder(), name == null ? path : name);
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        return lines;
    }

    BookshelfManager getShelfHelper() {
        return mManager;
    }

    String getBookKey() {
        return mId;
    }

    void resetContent() {
        synchronized (mChapters) {
            mChapters.clear();
        }
    }

    /** Ends a download: the book is no longer downloading, whatever came of it; ready when all came. */
    void finishDownload() {
        if (state == BookState.DOWNLOADING) {
            state = BookState.NORMAL;
        }
        mManager.refresh(this);
        if (progress >= 10000) {
            mManager.notifyItemReady(this);
        }
    }
}
