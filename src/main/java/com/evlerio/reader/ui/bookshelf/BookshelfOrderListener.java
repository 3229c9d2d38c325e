/*
 * Reorder callbacks from BookshelfItemAdapter: insertion into a group, a move to a new index, and
 * one item dropped onto another.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookGroupItem;
import com.evlerio.reader.domain.bookshelf.BookshelfItem;

import java.util.List;

public interface BookshelfOrderListener {
    void onItemInserted(BookGroupItem group, Object object);

    void onItemMoved(Object object, int position);

    void onItemDropped(List<BookshelfItem> items, Object object, Object object2, int position);
}
