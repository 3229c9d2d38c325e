package com.evlerio.reader.domain.bookshelf;

import java.util.Comparator;

/**
 * Orders books by the time they were last read, the latest first.
 */
class ReadTimeComparator implements Comparator<BookshelfBook> {
    @Override
    public int compare(BookshelfBook a, BookshelfBook b) {
        return Long.compare(b.getReadTime(), a.getReadTime());
    }
}
