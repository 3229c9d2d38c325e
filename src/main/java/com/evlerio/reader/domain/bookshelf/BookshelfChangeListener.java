package com.evlerio.reader.domain.bookshelf;

/**
 * Item updates pass the whole item; removals pass only its id.
 */
public interface BookshelfChangeListener {
    void onItemUpdated(BookshelfItem3 item);

    void onItemRemoved(String itemId);
}
