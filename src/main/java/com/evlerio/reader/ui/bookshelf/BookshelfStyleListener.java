/*
 * When the bookshelf item style changes, applies the new style again to each still-live view in
 * BookshelfItemView's shared weak-reference list.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.ReaderEnv.BookshelfItemStyle;
import com.evlerio.reader.ReaderEnv.OnBookshelfItemStyleChangedListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class BookshelfStyleListener implements OnBookshelfItemStyleChangedListener {
    BookshelfStyleListener() {
    }

    @Override
    public void onBookshelfItemStyleChanged(BookshelfItemStyle style) {
        // Unlike the book and cloud updaters, this loop never stops early: every live view is
        // restyled and cleared references are skipped.
        for (Iterator iterator = BookshelfItemView.itemViews.iterator(); iterator.hasNext();) {
            WeakReference itemRef = (WeakReference) iterator.next();
            BookshelfItemView itemView = (BookshelfItemView) itemRef.get();
            if (itemView != null) {
                itemView.applyItemStyle();
            }
        }
    }
}
