package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.DkStoreFictionDetailInfo;

/**
 * A serial's detail: a book's detail with its chapters.
 */
public class DkStoreFictionDetail extends DkStoreBookDetail {
    private final DkStoreFictionDetailInfo mFictionInfo;

    public DkStoreFictionDetail(DkStoreBook book, DkStoreFictionDetailInfo info) {
        super(book, info);
        mFictionInfo = info;
    }

    public int getChapterCount() {
        return mFictionInfo.mChapterCount;
    }

    public boolean isFinished() {
        return mFictionInfo.mFinished;
    }

    /** The titles of the chapters that the fetch asked for, in the order asked. */
    public String[] getChapterTitles() {
        return mFictionInfo.mChapterTitles;
    }
}
