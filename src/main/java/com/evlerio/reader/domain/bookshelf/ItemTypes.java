package com.evlerio.reader.domain.bookshelf;

/**
 * The kinds of shelf records synced with the cloud: a book on the shelf, and a group of books.
 */
final class ItemTypes {
    static final int BOOK = 1;
    static final int GROUP = 2;
    static final int[] ALL = {BOOK, GROUP};

    private ItemTypes() {
    }
}
