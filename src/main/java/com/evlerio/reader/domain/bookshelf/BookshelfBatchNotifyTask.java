package com.evlerio.reader.domain.bookshelf;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Logs every accepted item under one shared value in a single addItems call.
 */
class BookshelfBatchNotifyTask implements Runnable {
    final Bookshelf bookshelf;
    final Collection items;
    final String value;

    BookshelfBatchNotifyTask(Bookshelf bookshelf, Collection items, String value) {
        this.bookshelf = bookshelf;
        this.items = items;
        this.value = value;
    }

    @Override
    public void run() {
        // Keeps only items that pass Bookshelf.access$29200; the input collection is not changed.
        ArrayList acceptedItems = new ArrayList<>(this.items.size());
        for (BookshelfItem item : (Collection<BookshelfItem>) this.items) {
            if (Bookshelf.access$29200(this.bookshelf, item)) {
                acceptedItems.add(item);
            }
        }
        // Nothing is logged when no item passes, so addItems never receives an empty list.
        if (acceptedItems.size() > 0) {
            ArrayList pairs = new ArrayList<>(acceptedItems.size());
            for (BookshelfItem item : (ArrayList<BookshelfItem>) acceptedItems) {
                // Each entry is a (type, id) pair, with type boxed as an Integer.
                pairs.add(new Pair(Integer.valueOf(item.getType()), item.getId()));
            }
            BookshelfChangeLog.get().addItems(this.value, pairs);
        }
    }
}
