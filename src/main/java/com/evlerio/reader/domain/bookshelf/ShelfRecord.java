package com.evlerio.reader.domain.bookshelf;

/**
 * One shelf record as the cloud holds it: its kind, id, data and version, and, while dirty, the
 * local edit (syncAction 1 add, 2 update, 3 delete) not yet pushed and when it was made.
 */
class ShelfRecord {
    final int type;
    final String itemId;
    String data;
    long version = 0;
    int deleteFlag = 0;
    long updateTime = 0;
    boolean dirty = false;
    int syncAction = 0;
    long syncTime = 0;

    ShelfRecord(int type, String itemId, String data) {
        this.type = type;
        this.itemId = itemId;
        this.data = data == null ? "" : data;
    }

    boolean isDeleted() {
        return deleteFlag != 0;
    }

    ShelfRecord copy() {
        ShelfRecord item = new ShelfRecord(type, itemId, data);
        item.version = version;
        item.deleteFlag = deleteFlag;
        item.updateTime = updateTime;
        item.dirty = dirty;
        item.syncAction = syncAction;
        item.syncTime = syncTime;
        return item;
    }
}
