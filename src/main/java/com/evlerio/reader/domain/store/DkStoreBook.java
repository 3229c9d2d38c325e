package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.DkStoreBookInfo;

/**
 * A book of the store.
 */
public class DkStoreBook {
    protected final DkStoreBookInfo mBookInfo;

    public DkStoreBook(DkStoreBookInfo bookInfo) {
        mBookInfo = bookInfo;
    }

    public String getBookUuid() {
        return mBookInfo.mBookUuid;
    }
}
