package com.evlerio.reader.domain.store;

/**
 * A book of the store.
 */
public class DkStoreBook {
    private final String mBookUuid;

    public DkStoreBook(String bookUuid) {
        mBookUuid = bookUuid;
    }

    public String getBookUuid() {
        return mBookUuid;
    }
}
