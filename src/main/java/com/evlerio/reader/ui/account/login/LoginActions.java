/*
 * Starts the two web sessions of a login, the account check and the login itself. Both use the
 * shared AccountSessions configuration and report back to the given callback.
 */
package com.evlerio.reader.ui.account.login;

import com.evlerio.reader.domain.account.session.AccountSessions;

public class LoginActions {
    void startLogin(LoginCallback callback) {
        LoginSession session = new LoginSession(this, AccountSessions.CONFIG, callback);
        session.open();
    }

    void startAccountCheck(LoginCallback callback) {
        AccountCheckSession session = new AccountCheckSession(this, AccountSessions.CONFIG, callback);
        session.open();
    }
}
