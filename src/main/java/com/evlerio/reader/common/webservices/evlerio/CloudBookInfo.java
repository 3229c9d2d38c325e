package com.evlerio.reader.common.webservices.evlerio;

/**
 * What the book-info service holds of a book.
 */
public class CloudBookInfo {
    public String bookId = "";
    public String title = "";
    public String author = "";
    public String cover = "";
}
