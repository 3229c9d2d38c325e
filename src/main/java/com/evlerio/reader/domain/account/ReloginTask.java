package com.evlerio.reader.domain.account;

/**
 * Starts a relogin on the main thread: an account that logged in again since the try answers at
 * once, one login that runs already is waited for, else a new login starts.
 */
class ReloginTask implements Runnable {
    final String token;
    final LoginListener listener;

    ReloginTask(String token, LoginListener listener) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ReloginSession.sWaitingFor != AccountManager.get()) {
            // The app started again: a login of the one before answers no one here.
            ReloginSession.sWaiting.clear();
            ReloginSession.sWaitingFor = AccountManager.get();
        }
        Account current = AccountManager.get().getAccount();
        if (this.token != null && current.getAuthToken() != null && !this.token.equals(current.getAuthToken())) {
            this.listener.onLoginOk(current);
        } else if (!ReloginSession.sWaiting.isEmpty()) {
            ReloginSession.sWaiting.add(this.listener);
        } else {
            ReloginSession.sWaiting.add(this.listener);
            AccountManager.get().login(new ReloginLoginListener());
        }
    }
}
