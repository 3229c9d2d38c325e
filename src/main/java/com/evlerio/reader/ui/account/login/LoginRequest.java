package com.evlerio.reader.ui.account.login;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.WebService;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.MergeConflict;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The account service's login calls for the account of the session's flow, sent with the sign-in
 * service's token and the device's anonymous account.
 */
class LoginRequest extends WebService {
    private final Account account;

    LoginRequest(WebSession session) {
        super(session, (Account) null);
        LoginCallback callback = session instanceof LoginSession ? ((LoginSession) session).callback : ((AccountCheckSession) session).callback;
        this.account = ((LoginFlow) callback).account;
    }

    /** Asks whether the account can take the anonymous account's data without a merge prompt. */
    LoginCheckResult check() throws Exception {
        JSONObject json = call("/account/check");
        LoginCheckResult result = new LoginCheckResult(json.getInt("code"), json.optBoolean("flag"));
        if (result.isSuccess() && !result.getFlag()) {
            AccountManager.get().setMergeConflict(new MergeConflict(json.getString("account")));
        }
        return result;
    }

    /** Logs in, merging the anonymous account's data into the account; a refusal throws its message. */
    boolean login() throws Exception {
        JSONObject json = call("/account/login");
        if (json.getInt("status") != 0) {
            throw new IOException(json.optString("msg"));
        }
        return true;
    }

    private JSONObject call(String path) throws Exception {
        AnonymousAccount anonymous = AccountManager.get().getAccount(AnonymousAccount.class);
        return readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + path,
                "token", this.account.getAuthToken(), "anonymous_id", anonymous.getAccountName())));
    }
}
