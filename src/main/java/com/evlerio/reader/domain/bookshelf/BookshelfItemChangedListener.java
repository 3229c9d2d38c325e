/*
 * Callback for one bookshelf item changing, with an integer change type.
 */
package com.evlerio.reader.domain.bookshelf;

public interface BookshelfItemChangedListener {
    void onItemChanged(BookshelfItem book, int changeType);
}
