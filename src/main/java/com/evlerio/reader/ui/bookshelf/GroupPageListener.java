package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfItem;

import java.util.List;

/**
 * The open group's page: shows the books added to or removed from the group, and itself once the
 * group opened or closed.
 */
class GroupPageListener implements BookshelfGroupListener {
    final BookshelfController shelf;

    GroupPageListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onItemsRemoved(BookshelfView view, List<BookshelfItem> items) {
        shelf.refresh();
    }

    @Override
    public void onExpandedChanged(BookshelfView view, boolean expanded) {
        shelf.refresh();
    }

    @Override
    public void onItemsAdded(BookshelfView view, List<BookshelfItem> items) {
        shelf.refresh();
    }
}
