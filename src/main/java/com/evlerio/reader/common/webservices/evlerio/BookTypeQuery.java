package com.evlerio.reader.common.webservices.evlerio;

/**
 * The source of a store book, told by its id: the China Mobile reading service's books (type 1)
 * have ids of digits only, the store's own (type 0) do not.
 */
public class BookTypeQuery {
    private final String mBookId;

    public BookTypeQuery(String bookId) {
        mBookId = bookId;
    }

    public int getType() {
        return mBookId != null && mBookId.matches("[0-9]+") ? 1 : 0;
    }
}
