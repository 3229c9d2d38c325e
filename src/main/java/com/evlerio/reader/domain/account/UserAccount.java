package com.evlerio.reader.domain.account;

import com.evlerio.reader.DkApp;
import com.xiaomi.passport.accountmanager.MiAccountManager;

public abstract class UserAccount extends Account {
    UserAccount(String name, String token) {
        super(name, token);
    }

    public String getAccountId() {
        return getAccountName();
    }

    /** Drops the token at the sign-in service; the account must log in again to use the services. */
    public void invalidate() {
        if (mToken != null) {
            MiAccountManager.get(DkApp.get()).invalidateAuthToken(mToken);
            mToken = null;
        }
    }
}
