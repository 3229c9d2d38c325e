/*
 * Takes a collection of bookshelf items and records them in the sync change log under one value.
 * It keeps the items BookshelfManager accepts as syncable, turns each into a (type, id) pair and
 * hands them in one addItems call.
 */
package com.evlerio.reader.domain.bookshelf;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;

class BookshelfBatchNotifyTask implements Runnable {
    final BookshelfManager bookshelf;
    final Collection items;
    final String value;

    BookshelfBatchNotifyTask(BookshelfManager bookshelf, Collection items, String value) {
        this.bookshelf = bookshelf;
        this.items = items;
        this.value = value;
    }

    @Override
    public void run() {
        // Keeps only items that pass BookshelfManager.isSyncable; the input collection is not changed.
        ArrayList acceptedItems = new ArrayList<>(this.items.size());
        for (BookshelfItem item : (Collection<BookshelfItem>) this.items) {
            if (this.bookshelf.isSyncable(item)) {
                acceptedItems.add(item);
            }
        }
        // If no item passes the filter, no call is made to the sync manager at all.
        if (acceptedItems.size() > 0) {
            ArrayList pairs = new ArrayList<>(acceptedItems.size());
            for (BookshelfItem item : (ArrayList<BookshelfItem>) acceptedItems) {
                pairs.add(new Pair(Integer.valueOf(item.getType()), item.getId()));
            }
            BookshelfSyncManager.get().addItems(this.value, pairs);
        }
    }
}
