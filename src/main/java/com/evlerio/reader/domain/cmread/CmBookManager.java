package com.evlerio.reader.domain.cmread;

import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.FictionDetailSession;
import com.evlerio.reader.domain.store.StoreManager;

/**
 * The books of the China Mobile reading service that the store sells: their serial details come
 * through the store's serial service, as the store's own do.
 */
public class CmBookManager {
    private static final CmBookManager sInstance = new CmBookManager();

    public static CmBookManager get() {
        return sInstance;
    }

    public void fetchFictionDetail(String bookId, boolean isShortener, boolean isHdPurchaseSuit, int chapterCount,
            int startChapterIndex, int chapterSortType, BookDetailCallback callback) {
        new FictionDetailSession(StoreManager.getInstance(), StoreConfig.DEFAULT, callback, bookId, isShortener,
                isHdPurchaseSuit, chapterCount, startChapterIndex, chapterSortType).open();
    }
}
