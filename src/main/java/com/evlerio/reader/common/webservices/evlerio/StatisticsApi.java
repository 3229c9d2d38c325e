package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * The statistics service: takes the app's daily statistics, one batch of events at a time.
 */
public class StatisticsApi extends WebService {
    public StatisticsApi(WebSession session, Account account) {
        super(session, account);
    }

    public WebResult<Void> uploadDailyStats(String batch) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/stats/daily", "data", batch)));
        WebResult<Void> result = new WebResult<>();
        result.code = json.getInt("status");
        result.message = json.optString("msg");
        return result;
    }
}
