package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TimeZone;

/**
 * The daily sign-in service of an account: sign in for today, query the record, draw the lottery.
 * The device's clock goes with each call (code 14 says it is wrong); 1001-1003 ask for a new login.
 */
public class SignInApi extends WebService {
    public SignInApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<DkSignInInfo> signIn() throws Exception {
        return call("sign");
    }

    public WebResult<DkSignInInfo> querySignIn() throws Exception {
        return call("query");
    }

    public WebResult<DkSignInInfo> drawLottery() throws Exception {
        return call("lottery");
    }

    private WebResult<DkSignInInfo> call(String action) throws Exception {
        long now = System.currentTimeMillis();
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/signin/" + action,
                "time", String.valueOf(now), "tz_offset", String.valueOf(TimeZone.getDefault().getOffset(now)))));
        WebResult<DkSignInInfo> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        if (result.code == 0) {
            DkSignInInfo info = new DkSignInInfo();
            JSONArray days = json.getJSONArray("sign_status");
            info.mSignStatus = new boolean[days.length()];
            for (int i = 0; i < days.length(); i++) {
                info.mSignStatus[i] = days.getBoolean(i);
            }
            info.mToday = json.getInt("today");
            info.mLottery = json.optBoolean("lottery");
            JSONArray rewards = json.optJSONArray("reward");
            for (int i = 0; rewards != null && i < rewards.length(); i++) {
                info.mReward.add(rewards.getString(i));
            }
            result.value = info;
        }
        return result;
    }
}
