package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.cache.CacheStores;
import com.evlerio.reader.common.cache.ListCacheHelper;
import com.evlerio.reader.common.cache.PersistentListCache;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purchased books of one account as the device keeps them, by book uuid.
 */
class CloudBookStore extends PersistentListCache<DkCloudPurchasedBook> {
    CloudBookStore(AccountHandle account) {
        super("purchased_books_" + account.accountId, CacheStores.DEFAULT, new Helper(), 5000);
    }

    void init() {
        upgradeVersion(1);
    }

    private static class Helper extends ListCacheHelper<DkCloudPurchasedBook> {
        @Override
        public String getItemId(DkCloudPurchasedBook item) {
            return item.getBookUuid();
        }

        @Override
        public JSONObject serializeItem(DkCloudPurchasedBook item) throws JSONException {
            return item.toJson();
        }

        @Override
        public DkCloudPurchasedBook deserializeItem(JSONObject json) throws JSONException {
            return DkCloudPurchasedBook.fromJson(json);
        }

        @Override
        public Object newInfo() {
            return new JSONObject();
        }

        @Override
        public JSONObject serializeInfo(Object info) {
            return (JSONObject) info;
        }

        @Override
        public Object deserializeInfo(JSONObject json) {
            return json;
        }
    }
}
