package com.evlerio.reader.domain.bookshelf;

/** How a book's reading is limited by its rights: not at all, here. */
public enum BookLimitType {
    NONE
}
