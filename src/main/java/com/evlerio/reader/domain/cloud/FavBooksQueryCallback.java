/*
 * Receives the account query started by CloudManager.syncAccount. On success it replaces the
 * manager's handle and opens a FavBooksSyncSession that carries this callback's paging range and
 * rightNow flag.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class FavBooksQueryCallback implements AccountQueryListener {
    final CloudManager manager;
    final int begin;
    final int count;
    final boolean rightNow;

    FavBooksQueryCallback(CloudManager manager, int begin, int count, boolean rightNow) {
        this.manager = manager;
        this.begin = begin;
        this.count = count;
        this.rightNow = rightNow;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        // The handle is replaced before the session opens, so the session's account matches the
        // manager's and the session's account check passes unless something changes it meanwhile.
        manager.cloudAccount = new AccountHandle(account);
        new FavBooksSyncSession(this, manager.cloudAccount.accountId, SignInServiceConfig.DEFAULT, manager.cloudAccount).open();
    }

    @Override
    public void onQueryAccountError(Account account, String messgae) {
    }
}
