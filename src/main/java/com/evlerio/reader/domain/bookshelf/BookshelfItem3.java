package com.evlerio.reader.domain.bookshelf;

/**
 * A book on the shelf (minimal: the members statistics reads).
 */
public abstract class BookshelfItem3 {
    public abstract String getBookUuid();

    public abstract String getBookId();

    /** A book of the Evlerio store, not a local file. */
    public abstract boolean isEvlerioBook();
}
