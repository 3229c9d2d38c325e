/*
 * Serves as the logout callback for XiaomiLoginFlow: once the account has changed, it starts an
 * AccountManager login with a null argument.
 */
package com.evlerio.reader.ui.account.login;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountChangeListener;
import com.evlerio.reader.domain.account.AccountManager;

class AccountSwitchListener implements AccountChangeListener {
    final XiaomiLoginFlow parent;

    AccountSwitchListener(XiaomiLoginFlow parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountChanged(Account account) {
        AccountManager.get().login(null);
    }
}
