package com.evlerio.reader.domain.account;

/**
 * The account being logged in already holds data from another device's anonymous account.
 */
public class MergeConflict {
    private final String mAccountName;

    public MergeConflict(String accountName) {
        mAccountName = accountName;
    }

    public String getAccountName() {
        return mAccountName;
    }
}
