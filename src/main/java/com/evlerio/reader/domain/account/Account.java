package com.evlerio.reader.domain.account;

import android.text.TextUtils;

/**
 * An account the app acts for: its name (the id the services know it by) and, for a signed-in
 * account, the sign-in service's token that the app's services accept.
 */
public abstract class Account {
    private final String mName;
    volatile String mToken;

    Account(String name, String token) {
        mName = name;
        mToken = token;
    }

    public abstract AccountType getAccountType();

    public String getAccountName() {
        return mName;
    }

    public String getAuthToken() {
        return mToken;
    }

    public AccountInfo getInfo() {
        return new AccountInfo(mName);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(mName);
    }

    public AccountInfo getProfile() {
        return getInfo();
    }
}
