/*
 * Runs the login request as a web session for LoginActions.startLogin and maps how the session
 * ends onto the callback: success reports onLoginOk and failure reports onLoginError, both of
 * which LoginFlow forwards to its LoginListener.
 */
package com.evlerio.reader.ui.account.login;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.SessionConfig;

class LoginSession extends WebSession {
    final LoginActions owner;
    final LoginCallback callback;
    boolean loggedIn;

    LoginSession(LoginActions owner, SessionConfig config, LoginCallback callback) {
        super(config);
        this.loggedIn = false;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.loggedIn = new LoginRequest(this).login();
    }

    @Override
    protected void onSessionSucceeded() {
        this.callback.onLoginOk();
    }

    @Override
    protected void onSessionFailed() {
        this.callback.onLoginError();
    }
}
