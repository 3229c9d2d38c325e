package com.evlerio.reader.common.webservices.evlerio;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONObject;

/**
 * The account service: the books that an account hides from its purchased list.
 */
public class AccountServiceApi extends WebService {
    public AccountServiceApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<Void> setBooksHidden(boolean hidden, String[] bookIds) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/account/books/hidden",
                "hidden", String.valueOf(hidden), "book_ids", TextUtils.join(",", bookIds))));
        WebResult<Void> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        return result;
    }
}
