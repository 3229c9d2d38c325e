package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * The push service's black list: the devices (by push key) that asked for no pushes. Each call
 * answers whether the device's messages changed, so that they are fetched again.
 */
public class DkPushService extends WebService {
    public DkPushService(WebSession session, Account account) {
        super(session, account);
    }

    public WebResult<Boolean> checkBlackList(String key) throws Exception {
        return call("/push/blacklist/check", "key", key);
    }

    public WebResult<Boolean> updateBlackList(String key) throws Exception {
        return call("/push/blacklist/update", "key", key);
    }

    WebResult<Boolean> call(String path, String... kv) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + path, kv)));
        WebResult<Boolean> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        result.value = json.optBoolean("data", false);
        return result;
    }
}
