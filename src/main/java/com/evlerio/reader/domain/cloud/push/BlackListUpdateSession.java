/*
 * Runs a web session that removes direct push messages, sends the stored key to DkPushService's
 * updateBlackList call, and refreshes PushManager messages when the returned value is true; the
 * completion hooks are empty.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkPushService;

class BlackListUpdateSession extends WebSession {
    final PushManager pushManager;
    final String key;

    BlackListUpdateSession(PushManager pushManager, SessionConfig sessionConfig, String key) {
        super(sessionConfig);
        this.pushManager = pushManager;
        this.key = key;
    }

    @Override
    protected void onSessionTry() throws Exception {
        PushMessageManager.getInstance().removeDirectMessages();
        // A true value is the only case that leads to refreshMessages, and a false one leaves the
        // direct messages removed with no refresh.
        boolean booleanValue = new DkPushService(this, null).updateBlackList(this.key).value;
        if (booleanValue) {
            this.pushManager.refreshMessages();
        }
    }

    @Override
    protected void onSessionSucceeded() {
    }

    @Override
    protected void onSessionFailed() {
    }
}
