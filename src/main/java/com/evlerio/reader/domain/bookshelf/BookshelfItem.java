package com.evlerio.reader.domain.bookshelf;

/**
 * An item of the bookshelf: a book or a group of books.
 */
public class BookshelfItem {
}
