package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * The reading sync service: a book's reading progress and its annotations, each kept with a
 * version. An upload made on the version the service holds is taken (status 0, the new version);
 * one made on an older version is refused as a conflict (status 2) with what the service holds.
 */
public class ReadingSyncApi extends WebService {
    public static final int CONFLICT = 2;

    public ReadingSyncApi(WebSession session, Account account) {
        super(session, account);
    }

    /** kind is "progress" or "annotations"; the value holds "data" and "version". */
    public WebResult<JSONObject> upload(String kind, String cloudId, String bookName, long baseVersion, JSONObject data) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/sync/reading",
                "kind", kind, "book_id", cloudId, "name", bookName, "version", String.valueOf(baseVersion), "data", data.toString())));
        WebResult<JSONObject> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        result.value = json.optJSONObject("value");
        return result;
    }
}
