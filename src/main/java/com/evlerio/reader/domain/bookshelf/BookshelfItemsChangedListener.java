/*
 * Callback with no arguments, fired when the set of bookshelf items changes.
 */
package com.evlerio.reader.domain.bookshelf;

public interface BookshelfItemsChangedListener {
    void onItemsChanged();
}
