package com.evlerio.reader.domain.bookshelf;

/**
 * Where a book's file is fetched from: its URL, or the error code (0 is none) and message of why
 * there is none.
 */
public class BookFileInfo {
    public String url = null;
    public int errorCode = 0;
    public String errorMessage = null;
}
