package com.evlerio.reader.domain.bookshelf;

/**
 * What a book file knows of its book: its id in the store (a comic's id for a comic).
 */
public class BookInfo {
    public String bookId;

    public BookInfo(String bookId) {
        this.bookId = bookId;
    }

    // Where an audio book's track files lie on the server
    public String url = "";
}
