package com.evlerio.reader.ui.bookshelf;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import com.evlerio.reader.domain.audio.PlaybackRecorder;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

class BookItemUpdateListener implements PlaybackRecorder {
    BookItemUpdateListener() {
    }

    @Override
    public void record(Book book) {
        // The scan skips cleared and non-book views and ends after the first matching book
        // id. At most one view is updated per call.
        for (Iterator iterator = BookshelfItemView.itemViews.iterator(); iterator.hasNext();) {
            WeakReference reference = (WeakReference) iterator.next();
            BookshelfItemView itemView = (BookshelfItemView) reference.get();
            if (itemView == null || !itemView.isBookItem()) {
                continue;
            }
            BookshelfBook item = (BookshelfBook) itemView.getItem();
            if (item != null && item.getBookId().equals(book.getBookId())) {
                itemView.setItemData(book);
                break;
            }
        }
    }
}
