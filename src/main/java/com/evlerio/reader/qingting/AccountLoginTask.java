/*
 * Runnable that, once an account query succeeds, runs the QingTing login for the queried account
 * through the SDK manager held by the query callback.
 */
package com.evlerio.reader.qingting;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.UserAccount;

class AccountLoginTask implements Runnable {

    final AccountQueryCallback callback;
    final Account account;

    AccountLoginTask(AccountQueryCallback callback, Account account) {
        super();
        this.callback = callback;
        this.account = account;
    }

    @Override
    public void run() {
        callback.manager.loginWithAccount((UserAccount) account);
    }

}
