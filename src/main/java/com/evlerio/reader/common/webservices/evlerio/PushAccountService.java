package com.evlerio.reader.common.webservices.evlerio;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;

/**
 * Binds the device's push token to the account, and reports the push messages that arrived.
 */
public class PushAccountService extends DkPushService {
    public PushAccountService(WebSession session, Account account) {
        super(session, account);
    }

    public WebResult<Boolean> bind(String pushToken, String[] messageIds) throws Exception {
        return call("/push/bind", "token", pushToken, "message_ids", TextUtils.join(",", messageIds));
    }
}
