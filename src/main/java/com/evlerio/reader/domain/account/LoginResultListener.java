package com.evlerio.reader.domain.account;

/**
 * Takes a login flow's outcome: a logged-in account becomes the current one before the caller's
 * listener (which may be null) hears it.
 */
class LoginResultListener implements LoginListener {
    final AccountManager manager;
    final LoginListener listener;

    LoginResultListener(AccountManager manager, LoginListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLoginOk(Account account) {
        manager.onLoggedIn((MiAccount) account);
        if (listener != null) {
            listener.onLoginOk(account);
        }
    }

    @Override
    public void onLoginError(Account account, String message) {
        manager.setMergeConflict(null);
        if (listener != null) {
            listener.onLoginError(account, message);
        }
    }
}
