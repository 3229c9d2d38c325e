package com.evlerio.reader.domain.bookshelf;

/**
 * Callback that receives a bookshelf book once it is ready.
 */
public interface ItemReadyCallback {
    void onItemReady(BookshelfBook item);
}
