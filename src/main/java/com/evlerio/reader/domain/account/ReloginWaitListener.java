package com.evlerio.reader.domain.account;

import java.util.concurrent.CountDownLatch;

/**
 * Hears the login that a relogin waits for: a login of another account counts as an error ("").
 */
class ReloginWaitListener implements LoginListener {
    final String accountName;
    final CountDownLatch done;
    final String[] error;

    ReloginWaitListener(String accountName, CountDownLatch done, String[] error) {
        this.accountName = accountName;
        this.done = done;
        this.error = error;
    }

    @Override
    public void onLoginOk(Account account) {
        this.error[0] = account.getAccountName().equals(this.accountName) ? null : "";
        this.done.countDown();
    }

    @Override
    public void onLoginError(Account account, String message) {
        this.error[0] = message == null ? "" : message;
        this.done.countDown();
    }
}
