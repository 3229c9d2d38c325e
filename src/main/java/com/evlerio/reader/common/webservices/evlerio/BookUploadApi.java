package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The account's book service: its favourite (wish-list) books.
 */
public class BookUploadApi extends WebService {
    public BookUploadApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    /** A page of the favourite books; the message holds the total count. */
    public WebResult<DkStoreBookInfo[]> getFavoriteBooks(int begin, int count) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/store/favorites",
                "begin", String.valueOf(begin), "count", String.valueOf(count))));
        WebResult<DkStoreBookInfo[]> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        JSONArray items = json.optJSONArray("items");
        result.value = new DkStoreBookInfo[items == null ? 0 : items.length()];
        for (int i = 0; i < result.value.length; i++) {
            result.value[i] = DkStoreBookInfo.fromJson(items.getJSONObject(i));
        }
        return result;
    }
}
