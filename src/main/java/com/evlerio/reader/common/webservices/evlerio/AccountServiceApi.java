package com.evlerio.reader.common.webservices.evlerio;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The account service: the account's purchased books, the ones it hides, the books it read, and its privileges.
 */
public class AccountServiceApi extends WebService {
    public AccountServiceApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public AccountServiceApi(WebSession session, Account account) {
        super(session, account);
    }

    /** The account's privileges (its VIP data), with their version stamps. */
    public WebResult<JSONObject> getPrivilege() throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/account/privilege")));
        WebResult<JSONObject> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        result.value = json.optJSONObject("data");
        return result;
    }

    /** The books the account bought or got, with their hidden flags: all, or the one book given. */
    public WebResult<JSONArray> getPurchasedBooks(String bookUuid) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/account/books/purchased",
                "book_id", bookUuid == null ? "" : bookUuid)));
        WebResult<JSONArray> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        result.value = json.optJSONArray("items");
        return result;
    }

    public WebResult<Void> setBooksHidden(boolean hidden, String[] bookIds) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/account/books/hidden",
                "hidden", String.valueOf(hidden), "book_ids", TextUtils.join(",", bookIds))));
        WebResult<Void> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        return result;
    }

    /** A page of the books the account read before the time given (seconds; 0 for the newest); extra tells whether more remain. */
    public WebResult<JSONArray> getReadBooks(long beforeSeconds, int count) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/account/books/read",
                "before", String.valueOf(beforeSeconds), "count", String.valueOf(count))));
        WebResult<JSONArray> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        result.value = json.optJSONArray("items");
        result.extra = String.valueOf(json.optBoolean("more"));
        return result;
    }

    public WebResult<Void> removeReadBook(String bookUuid) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/account/books/read/remove",
                "book_id", bookUuid)));
        WebResult<Void> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        return result;
    }
}
