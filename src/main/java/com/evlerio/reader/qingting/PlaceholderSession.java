/*
 * Session whose try, success and failure hooks do nothing; it is used only to satisfy
 * ExchangeSession's constructor in loginWithAccount.
 */
package com.evlerio.reader.qingting;

import com.evlerio.reader.common.webservices.WebSession;

class PlaceholderSession extends WebSession {

    PlaceholderSession() {
        super();
    }

    @Override
    protected void onSessionTry() throws Exception {
    }

    @Override
    protected void onSessionSucceeded() {
    }

    @Override
    protected void onSessionFailed() {
    }

}
