package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;

/**
 * A store book as a list shows it.
 */
public class DkStoreAbsBook {
    protected final DkStoreAbsBookInfo mInfo;

    public DkStoreAbsBook(DkStoreAbsBookInfo info) {
        mInfo = info;
    }

    public String getBookUuid() {
        return mInfo.mBookUuid;
    }

    public String getTitle() {
        return mInfo.mTitle;
    }

    public String getAuthors() {
        return mInfo.mAuthors;
    }
}
