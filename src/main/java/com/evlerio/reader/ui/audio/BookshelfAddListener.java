/*
 * Listens for the bookshelf change that follows an add from AddBookshelfClickListener. When the
 * book entry is updated, it has the owner's controller refresh its add-to-bookshelf view and logs
 * a bookshelf-add statistic. Removals are ignored.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.reader.domain.bookshelf.BookshelfChangeListener;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.statistics.Statistics;

class BookshelfAddListener implements BookshelfChangeListener {
    final AddBookshelfClickListener owner;

    BookshelfAddListener(AddBookshelfClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemRemoved(String bookId) {
    }

    @Override
    public void onItemUpdated(BookshelfBook item) {
        this.owner.controller.refreshAddBookshelfView(item);
        Statistics.get().logBookshelfAdd(item, 0, 0);
    }
}
