package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkPushService;
import com.evlerio.reader.domain.account.Account;

class BlackListCheckSession extends WebSession {
    final PushManager pushManager;
    final String key;

    BlackListCheckSession(PushManager pushManager, SessionConfig sessionConfig, String str) {
        super(sessionConfig);
        this.pushManager = pushManager;
        this.key = str;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // Direct messages are purged before the network call, so they are gone even if the check
        // throws.
        PushMessageManager.getInstance().removeDirectMessages();
        boolean booleanValue = ((Boolean) new DkPushService(this, (Account) null).checkBlackList(this.key).value).booleanValue();
        PushManager pushManager = this.pushManager;
        // Only a true response refreshes messages. A false one leaves the cache without its direct
        // messages.
        if (booleanValue) {
            pushManager.refreshMessages();
        }
    }

    @Override
    protected void onSessionSucceeded() {
    }

    @Override
    protected void onSessionFailed() {
    }
}
