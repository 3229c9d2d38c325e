package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONArray;
import org.json.JSONObject;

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
    private final CopyOnWriteArrayList<CloudFictionsListener> mListeners = new CopyOnWriteArrayList<>();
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
        new WebSession(StoreConfig.DEFAULT) {
            WebResult<JSONObject> result = null;

            @Override
            protected void onSessionTry() throws Exception {
                result = new AudioPurchaseService(this, new AccountHandle(AccountManager.get().getAccount())).fetchAudioBook(bookUuid);
            }

            @Override
            protected void onSessionSucceeded() {
                if (result.code != 0) {
                    return;
                }
                StringBuilder bought = new StringBuilder();
                JSONArray chapters = result.value.optJSONArray("chapters");
                for (int i = 0; chapters != null && i < chapters.length(); ++i) {
                    if (chapters.optJSONObject(i).optBoolean("purchased")) {
                        bought.append(chapters.optJSONObject(i).optString("chapter_id")).append(',');
                    }
                }
                String before = mPurchased.put(bookUuid, bought.toString());
                if (before != null && !before.equals(bought.toString())) {
                    for (CloudFictionsListener listener : mListeners) {
                        listener.onCloudFictionsChanged();
                    }
                }
            }
        }.open();
    }

    /** The bought serial, or null. */
    public DkCloudStoreBook getPurchasedFiction(String bookUuid) {
        return bookUuid == null ? null : mFictions.get(bookUuid);
    }
}
