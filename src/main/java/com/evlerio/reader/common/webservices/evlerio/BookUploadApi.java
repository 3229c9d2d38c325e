package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.bookshelf.SignInStatus;

import org.json.JSONObject;

/**
 * The user-content service: here, the sign-in event that the shelf's pull-down shows.
 */
public class BookUploadApi extends WebService {
    public BookUploadApi(WebSession session, AccountHandle account) {
        super(session, account);
    }

    public WebResult<SignInStatus> fetchSignInStatus() throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/signin/event")));
        WebResult<SignInStatus> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        JSONObject event = json.optJSONObject("event");
        if (result.code == 0 && event != null) {
            result.value = new SignInStatus(event.optString("title"), event.optString("button_text"), event.optString("url"),
                    event.optLong("end_time"));
        }
        return result;
    }
}
