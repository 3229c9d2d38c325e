/*
 * Runs a web session that clears direct push messages, asks DkPushService to check the stored key
 * against the blacklist, and refreshes PushManager messages when the returned value is true; the
 * success and failure hooks do nothing.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkPushService;

class BlackListCheckSession extends WebSession {
    final PushManager pushManager;
    final String key;

    BlackListCheckSession(PushManager pushManager, SessionConfig sessionConfig, String key) {
        super(sessionConfig);
        this.pushManager = pushManager;
        this.key = key;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // Direct messages are dropped before the request, so they are gone even when the check
        // returns false or the service call throws.
        PushMessageManager.getInstance().removeDirectMessages();
        boolean booleanValue = new DkPushService(this, null).checkBlackList(this.key).value;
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
