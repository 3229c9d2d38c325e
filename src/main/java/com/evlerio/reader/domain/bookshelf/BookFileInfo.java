package com.evlerio.reader.domain.bookshelf;

/**
 * One file of a book as its server lists it: where to fetch it, its SHA-1 and the name to keep it
 * under; or why it can't be had.
 */
public class BookFileInfo {
    public String url = null;
    public String sha1 = "";
    public String fileName = "";
    public int errorCode = 0;
    public String errorMessage = "";

    public BookFileInfo() {
    }
}
