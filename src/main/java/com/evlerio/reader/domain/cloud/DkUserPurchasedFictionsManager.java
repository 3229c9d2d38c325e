package com.evlerio.reader.domain.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The serials the account bought, by their ids.
 */
public class DkUserPurchasedFictionsManager {
    private static final DkUserPurchasedFictionsManager sInstance = new DkUserPurchasedFictionsManager();
    private final Map<String, DkCloudStoreBook> mFictions = new ConcurrentHashMap<>();

    public static DkUserPurchasedFictionsManager get() {
        return sInstance;
    }

    /** The bought serial, or null. */
    public DkCloudStoreBook getPurchasedFiction(String bookUuid) {
        return bookUuid == null ? null : mFictions.get(bookUuid);
    }
}
