package com.evlerio.reader.domain.cloud;

/**
 * A store book that the account holds in the cloud.
 */
public class DkCloudStoreBook {
    protected final String mBookUuid;
    protected final String mTitle;

    public DkCloudStoreBook(String bookUuid, String title) {
        mBookUuid = bookUuid;
        mTitle = title;
    }

    public String getBookUuid() {
        return mBookUuid;
    }

    public String getTitle() {
        return mTitle;
    }
}
