/*
 * Listener interface with three callbacks, each given the BookshelfView concerned: items removed,
 * items added, and the expanded state changing.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfItem;

import java.util.List;

public interface BookshelfGroupListener {
    void onItemsRemoved(BookshelfView view, List<BookshelfItem> items);

    void onExpandedChanged(BookshelfView view, boolean expanded);

    void onItemsAdded(BookshelfView view, List<BookshelfItem> items);
}
