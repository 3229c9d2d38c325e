package com.evlerio.reader.domain.account;

import android.content.Context;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.qingting.QingTingCredentials;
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

    /** Keeps the QingTing tokens that the account was exchanged for, in the account preferences. */
    public void setQingTingCredentials(QingTingCredentials credentials) {
        DkApp.get().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("qingting_" + getAccountName(), credentials.toString()).apply();
    }
}
