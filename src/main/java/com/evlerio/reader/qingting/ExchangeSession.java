/*
 * Web service call that trades the device ID for QingTing credentials from the reader's own
 * backend, returning the server's result code and the parsed credentials together.
 */
package com.evlerio.reader.qingting;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.WebService;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

public class ExchangeSession extends WebService {

    public ExchangeSession(WebSession session, Account account) {
        super(session, account);
    }

    public WebResult<QingTingCredentials> exchange(String str) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true,
                ServiceUrls.get().getBaseUrl() + "/audio/v0/qtfm/exchange", "device_id", str)));
        WebResult<QingTingCredentials> result = new WebResult<>();
        // getInt throws JSONException if "result" is absent, and that exception reaches the
        // caller.
        result.code = json.getInt("result");
        // optString yields an empty string when data is missing, and fromJson then returns null,
        // so value can be null even when code is 0.
        result.value = QingTingCredentials.fromJson(json.optString("data"));
        return result;
    }
}
