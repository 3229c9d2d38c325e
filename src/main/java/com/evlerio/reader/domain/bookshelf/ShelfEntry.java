package com.evlerio.reader.domain.bookshelf;

import java.io.File;

/**
 * One file of a book on the device, such as an audio book's track: where it is kept and where it
 * comes from.
 */
public class ShelfEntry {
    public final String path;
    public final BookFileInfo chapter;

    public ShelfEntry(String path, BookFileInfo chapter) {
        this.path = path;
        this.chapter = chapter;
    }

    public String getKey() {
        return path;
    }

    public boolean isDownloaded() {
        return new File(path).isFile();
    }
}
