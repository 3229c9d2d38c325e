package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkPushService;
import com.evlerio.reader.domain.account.Account;

class BlackListUpdateSession extends WebSession {
    final PushManager pushManager;
    final String key;

    BlackListUpdateSession(PushManager pushManager, SessionConfig sessionConfig, String str) {
        super(sessionConfig);
        this.pushManager = pushManager;
        this.key = str;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // Direct messages are dropped first, as in the check session, so they are gone even when
        // updateBlackList throws.
        PushMessageManager.getInstance().removeDirectMessages();
        boolean booleanValue = ((Boolean) new DkPushService(this, (Account) null).updateBlackList(this.key).value).booleanValue();
        PushManager pushManager = this.pushManager;
        // Only a true result refreshes messages. The success and failure hooks do nothing.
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
