package com.evlerio.reader.domain.bookshelf;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf records of one account in memory.
 */
class ShelfData {
    final List<ShelfRecord> items = new ArrayList<>();
    final Iterable<ShelfRecord> allItems = items;

    ShelfRecord find(int type, String itemId) {
        for (ShelfRecord item : items) {
            if (item.type == type && item.itemId.equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    void add(ShelfRecord item) {
        items.add(item);
    }

    void remove(ShelfRecord item) {
        items.remove(item);
    }

    void load(ShelfApi api) {
        items.clear();
        items.addAll(api.loadItems());
    }
}
