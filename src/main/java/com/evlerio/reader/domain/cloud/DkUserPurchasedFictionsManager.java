package com.evlerio.reader.domain.cloud;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chapters of serials the account bought (only what the audio pages use): updateBook asks the
 * service again and tells the listeners when the book's bought chapters changed.
 */
public class DkUserPurchasedFictionsManager {
    private static final DkUserPurchasedFictionsManager sInstance = new DkUserPurchasedFictionsManager();
    final CopyOnWriteArrayList<CloudFictionsListener> mListeners = new CopyOnWriteArrayList<>();
    final Map<String, String> mPurchased = new HashMap<>();
    private final Map<String, DkCloudStoreBook> mFictions = new ConcurrentHashMap<>();

    public static DkUserPurchasedFictionsManager getInstance() {
        return sInstance;
    }

    public static DkUserPurchasedFictionsManager get() {
        return sInstance;
    }

    public void addListener(CloudFictionsListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(CloudFictionsListener listener) {
        mListeners.remove(listener);
    }

    public void updateBook(String bookUuid) {
        new PurchasedFictionUpdateSession(this, bookUuid).open();
    }

    /** The bought serial, or null. */
    public DkCloudStoreBook getPurchasedFiction(String bookUuid) {
        return bookUuid == null ? null : mFictions.get(bookUuid);
    }
}
