package com.evlerio.reader.domain.bookshelf;

/**
 * A chapter of an audio book: duration in seconds, price in cents, update time in seconds, and the
 * track file below the book's base url (empty while the account may not fetch it).
 */
public class BookChapter {
    public String chapterId = "";
    public String title = "";
    public long duration = 0;
    public long price = 0;
    public long updateTime = 0;
    public String url = "";
}
