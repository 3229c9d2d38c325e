package com.evlerio.reader.domain.bookshelf;

/**
 * A book that can be opened for reading (minimal: what statistics reads).
 */
public abstract class Book extends BookshelfItem3 {
}
