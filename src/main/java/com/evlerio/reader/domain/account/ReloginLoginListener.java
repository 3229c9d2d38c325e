package com.evlerio.reader.domain.account;

/**
 * Passes the answer of a relogin's login to every session that waits for it.
 */
class ReloginLoginListener implements LoginListener {
    @Override
    public void onLoginOk(Account account) {
        for (LoginListener each : ReloginSession.takeWaiting()) {
            each.onLoginOk(account);
        }
    }

    @Override
    public void onLoginError(Account account, String message) {
        for (LoginListener each : ReloginSession.takeWaiting()) {
            each.onLoginError(account, message);
        }
    }
}
