/*
 * A web session that sends one token and an array of ids to the account push service for a user
 * account. If the service reports true, it clears the unreported message ids kept by
 * PushMessageManager. The outcome is handled entirely in onSessionTry; the success and failure
 * hooks do nothing.
 */
package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.PushAccountService;
import com.evlerio.reader.domain.account.UserAccount;

/**
 * Web session that sends the given ids for an account and,
 * on success, clears the unreported message ids.
 */
class PushAccountBindSession extends WebSession {
    final PushManager manager;
    final UserAccount account;
    /**
     * The first argument passed to bind.
     */
    final String token;
    /**
     * The array passed to bind with the token.
     */
    final String[] tokens;

    private WebResult<Boolean> result;

    PushAccountBindSession(PushManager manager, SessionConfig config,
                           UserAccount account, String token,
                           String[] tokens) {
        super(config);
        this.manager = manager;
        this.account = account;
        this.token = token;
        this.tokens = tokens;
    }

    @Override
    protected void onSessionTry() throws Exception {
        // The service is built on this session and the account, and bind runs inside onSessionTry.
        result = new PushAccountService(this, account).bind(token, tokens);

        // The unreported ids are cleared only when bind returns true. On false they stay, so they
        // can be sent again later.
        if (result.value) {
            PushMessageManager.getInstance().clearUnReportIds();
        }
    }

    @Override
    protected void onSessionSucceeded() {
    }

    @Override
    protected void onSessionFailed() {
    }
}
