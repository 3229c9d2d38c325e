package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookDetailInfo;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;

import org.json.JSONObject;

/**
 * A store book's detail: the book, its page in the store, its authors and related books.
 */
public class DkStoreBookDetail extends DkStoreItemDetail {
    private final DkStoreBook mBook;
    private final DkStoreBookDetailInfo mInfo;

    public DkStoreBookDetail(DkStoreBook book, DkStoreBookDetailInfo info) {
        mBook = book;
        mInfo = info;
    }

    /** A detail as a store page sends it, in the store service's form. */
    public DkStoreBookDetail(JSONObject json) {
        this(DkStoreBookDetailInfo.fromJson(json));
    }

    private DkStoreBookDetail(DkStoreBookDetailInfo info) {
        this(new DkStoreBook(info.mBookInfo), info);
    }

    public DkStoreBook getBook() {
        return mBook;
    }

    public String getSummary() {
        return mBook.getSummary();
    }

    public String getWebUrl() {
        return ServiceUrls.get().getBookDetailUrl(mBook.getBookUuid());
    }

    @Override
    public String[] getAuthorIds() {
        return mInfo.mAuthorIds;
    }

    @Override
    public DkStoreAbsBookInfo[] getUserRelatedBooks() {
        return mInfo.mRelatedBooks;
    }
}
