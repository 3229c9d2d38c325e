package com.evlerio.reader.domain.bookshelf;

import java.io.File;

/**
 * One track of an audio book in the app's cache: its file (path), its key below the cache folder
 * and the chapter it plays.
 */
public class ShelfEntry {
    public final String path;
    private final String key;
    public final BookChapter chapter;

    public ShelfEntry(String path, String key, BookChapter chapter) {
        this.path = path;
        this.key = key;
        this.chapter = chapter;
    }

    public String getKey() {
        return key;
    }

    public boolean isCached() {
        return new File(path).isFile();
    }

    /** Marks the cached file as just used. */
    public void useCache() {
        new File(path).setLastModified(System.currentTimeMillis());
    }

    public boolean isDownloaded() {
        return new File(path).length() > 0;
    }
}
