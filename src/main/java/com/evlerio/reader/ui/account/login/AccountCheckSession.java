/*
 * Runs the account check as a web session and turns its outcome into one LoginCallback call.
 * onSessionTry stores the LoginRequest check result. When the session succeeds, a result whose
 * isSuccess holds is reported through onCheckResult with its flag; every other outcome, including
 * a failed session, reports onLoginOk.
 */
package com.evlerio.reader.ui.account.login;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.SessionConfig;

class AccountCheckSession extends WebSession {
    final LoginActions owner;
    final LoginCallback callback;
    LoginCheckResult result;

    AccountCheckSession(LoginActions owner, SessionConfig config, LoginCallback callback) {
        super(config);
        this.result = null;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new LoginRequest(this).check();
    }

    @Override
    protected void onSessionSucceeded() {
        // Only a successful check result is reported; anything else counts as a plain login
        if (result == null) {
            this.callback.onLoginOk();
        } else if (this.result.isSuccess()) {
            this.callback.onCheckResult(result.getFlag());
        } else {
            this.callback.onLoginOk();
        }
    }

    @Override
    protected void onSessionFailed() {
        this.callback.onLoginOk();
    }
}
