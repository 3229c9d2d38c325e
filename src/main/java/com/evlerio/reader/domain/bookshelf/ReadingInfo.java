package com.evlerio.reader.domain.bookshelf;

/**
 * A book's reading place to be kept with the account's shelf records: the record kind, the book and
 * the data to store.
 */
public class ReadingInfo {
    public final int type;
    public final String bookId;
    public final String data;

    public ReadingInfo(int type, String bookId, String data) {
        this.type = type;
        this.bookId = bookId;
        this.data = data;
    }
}
