package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.evlerio.DkStoreBookInfo;

/**
 * A store book with its summary and price.
 */
public class DkStoreBook extends DkStoreAbsBook {
    public DkStoreBook(DkStoreBookInfo info) {
        super(info);
    }

    public String getSummary() {
        return ((DkStoreBookInfo) mInfo).mSummary;
    }

    public int getPrice() {
        return ((DkStoreBookInfo) mInfo).mPrice;
    }

    public boolean isAudioBook() {
        return ((DkStoreBookInfo) mInfo).mAudio;
    }
}
