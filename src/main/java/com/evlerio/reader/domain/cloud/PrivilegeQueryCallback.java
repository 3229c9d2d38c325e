/*
 * Receives the account query for a privilege refresh. On success it stores a new handle in
 * UserPrivilegeManager and opens a PrivilegeSession; on failure it reports -1 with the message.
 * callback may be null, so every use checks it first. toSave later decides whether the session may
 * relogin.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class PrivilegeQueryCallback implements AccountQueryListener {
    final AsyncCallback callback;
    final UserPrivilegeManager manager;
    final boolean toSave;

    PrivilegeQueryCallback(UserPrivilegeManager manager, AsyncCallback a, boolean save) {
        this.manager = manager;
        this.callback = a;
        this.toSave = save;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        this.manager.cloudAccount = new AccountHandle(account);
        new PrivilegeSession(this, this.manager.cloudAccount.accountId, SignInServiceConfig.DEFAULT, account, this.manager.cloudAccount).open();
    }

    @Override
    public void onQueryAccountError(Account account, String errMsg) {
        if (this.callback != null) {
            this.callback.onError(-1, errMsg);
        }
    }
}
