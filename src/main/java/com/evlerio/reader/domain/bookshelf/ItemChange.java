package com.evlerio.reader.domain.bookshelf;

/** One change of a shelf record to log: added (action 1) or modified (action 2). */
class ItemChange {
    final int type;
    final String itemId;
    final int action;
    final Object payload;

    private ItemChange(int type, String itemId, int action, Object payload) {
        this.type = type;
        this.itemId = itemId;
        this.action = action;
        this.payload = payload;
    }

    static ItemChange added(int type, String itemId, String value) {
        return new ItemChange(type, itemId, 1, new AddItemData(value));
    }

    static ItemChange modified(int type, String itemId, String oldValue, String newValue) {
        return new ItemChange(type, itemId, 2, new UpdateItemData(oldValue, newValue));
    }
}
