/*
 * Callback for a single bookshelf book being updated or removed by id.
 */
package com.evlerio.reader.domain.bookshelf;

public interface BookshelfChangeListener {
    void onItemUpdated(BookshelfBook item);

    void onItemRemoved(String itemId);
}
