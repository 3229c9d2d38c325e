package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the service which chapters of a serial the account bought, and tells the manager's
 * listeners when they differ from those it knew.
 */
class PurchasedFictionUpdateSession extends WebSession {
    final DkUserPurchasedFictionsManager manager;
    final String bookUuid;
    WebResult<JSONObject> result = null;

    PurchasedFictionUpdateSession(DkUserPurchasedFictionsManager manager, String bookUuid) {
        super(StoreConfig.DEFAULT);
        this.manager = manager;
        this.bookUuid = bookUuid;
    }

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
        String before = manager.mPurchased.put(bookUuid, bought.toString());
        if (before != null && !before.equals(bought.toString())) {
            for (CloudFictionsListener listener : manager.mListeners) {
                listener.onCloudFictionsChanged();
            }
        }
    }
}
