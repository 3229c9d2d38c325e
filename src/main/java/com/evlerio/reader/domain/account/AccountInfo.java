package com.evlerio.reader.domain.account;

public class AccountInfo {
    private final String mName;

    AccountInfo(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
