package com.evlerio.reader.domain.bookshelf;

import java.util.Comparator;

/**
 * Orders books by the time they were last read, the latest first.
 */
class ReadTimeComparator implements Comparator<BookshelfItem3> {
    @Override
    public int compare(BookshelfItem3 a, BookshelfItem3 b) {
        return Long.compare(b.getReadTime(), a.getReadTime());
    }
}
