package com.evlerio.reader.domain.bookshelf;

import java.util.function.Predicate;

/**
 * Picks the shelf items that are not books.
 */
class NonBookFilter implements Predicate<BookshelfItem> {
    @Override
    public boolean test(BookshelfItem item) {
        return !(item instanceof BookshelfBook);
    }
}
