/*
 * Login flow for the auto-login merge prompt, where declining means switching accounts. onNo ends
 * the flow as a login error and invalidates the held account when it is a UserAccount. For a
 * Xiaomi account it then logs out, and AccountSwitchListener logs in again after the change; for
 * any other account type it starts a login directly.
 */
package com.evlerio.reader.ui.account.login;

import android.content.Context;

import com.evlerio.core.app.AppDialog;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.LoginListener;

public class XiaomiLoginFlow extends LoginFlow {
    public XiaomiLoginFlow(Context context, Account account, LoginListener listener) {
        super(context, account, listener, new AutoLoginDialogFactory());
    }

    @Override
    public void onNo(AppDialog dialog) {
        onLoginError();
        if (!(this.account == null || !(this.account instanceof UserAccount))) {
            ((UserAccount) this.account).invalidate();
        }
        if (AccountManager.get().getAccountType().equals(AccountType.XIAO_MI)) {
            AccountManager.get().logout(new AccountSwitchListener(this));
        } else {
            AccountManager.get().login(null);
        }
    }
}
