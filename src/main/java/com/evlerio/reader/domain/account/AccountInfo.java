package com.evlerio.reader.domain.account;

public class AccountInfo {
    private final String mName;

    AccountInfo(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /** The name the account shows to others; the account name until a profile gives another. */
    public String getNickName() {
        return mName;
    }
}
