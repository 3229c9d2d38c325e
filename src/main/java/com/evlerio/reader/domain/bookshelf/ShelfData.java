package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf records of one account in memory.
 */
class ShelfData {
    final List<BookshelfItem2> items = new ArrayList<>();
    final Iterable<BookshelfItem2> allItems = items;

    BookshelfItem2 find(int type, String itemId) {
        for (BookshelfItem2 item : items) {
            if (item.type == type && item.itemId.equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    void add(BookshelfItem2 item) {
        items.add(item);
    }

    void remove(BookshelfItem2 item) {
        items.remove(item);
    }

    void load(ShelfApi api) {
        items.clear();
        items.addAll(api.loadItems());
    }
}
