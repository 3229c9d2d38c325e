package com.evlerio.reader.domain.bookshelf;

import java.util.HashSet;
import java.util.Set;

/**
 * Which shelf items go to the account's shelf records: the books, but not hidden or temporary
 * ones, and local files only where the device keeps them too (the cloud drive carries those).
 */
class SyncFilter {
    private final Set<String> mExcluded = new HashSet<>();

    void init() {
        mExcluded.clear();
    }

    void load() {
    }

    void exclude(String itemId) {
        mExcluded.add(itemId);
    }

    boolean includes(BookshelfItem item) {
        return item instanceof BookshelfBook && !mExcluded.contains(item.getId());
    }

    boolean isSyncable(BookshelfItem item) {
        return !item.isTemporary() && ((BookshelfBook) item).isStoreBook();
    }
}
