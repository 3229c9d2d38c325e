package com.evlerio.reader.domain.bookshelf;

import java.util.HashMap;
import java.util.Map;

/** The values the account's shelf records hold, by item id, as the record log has them. */
class CloudIndex {
    final Map<String, CloudIndexEntry> entries = new HashMap<>();

    void init() {
        entries.clear();
    }

    void load() {
        for (ShelfRecord record : BookshelfSyncManager.get().getItems()) {
            if (!record.isDeleted()) {
                entries.put(record.itemId, new CloudIndexEntry(record.data));
            }
        }
    }
}
