/*
 * Listens for the result of an account query started by the SDK manager; a successful answer
 * queues a background login with that account, and a failed query does nothing.
 */
package com.evlerio.reader.qingting;

import com.evlerio.core.sys.BackgroundTasks;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;

class AccountQueryCallback implements AccountQueryListener {

    final QingTingSdk manager;

    AccountQueryCallback(QingTingSdk manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        BackgroundTasks.run(new AccountLoginTask(this, account));
    }

    @Override
    public void onQueryAccountError(Account account, String reason) {
    }

}
