package com.evlerio.reader.domain.cloud;

/**
 * A store book that the account holds in the cloud, with the store's categories it is in (the
 * category, then its sub-category).
 */
public class DkCloudStoreBook extends DkCloudBook {
    protected final String mBookUuid;
    protected final String mTitle;
    protected final String[] mCategories;

    public DkCloudStoreBook(String bookUuid, String title, String[] categories) {
        mBookUuid = bookUuid;
        mTitle = title;
        mCategories = categories;
    }

    public String[] getCategories() {
        return mCategories;
    }

    @Override
    public String getBookUuid() {
        return mBookUuid;
    }

    public String getTitle() {
        return mTitle;
    }
}
