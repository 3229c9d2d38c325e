package com.evlerio.reader.domain.account;

/**
 * Names the account a piece of work was started for, so that its result can be dropped when the
 * account changed meanwhile.
 */
public class AccountHandle {
    public final String accountId;
    private final boolean mAuthorized;

    public AccountHandle() {
        accountId = "";
        mAuthorized = false;
    }

    public AccountHandle(Account account) {
        accountId = account == null ? "" : account.getAccountName();
        mAuthorized = account != null && account.getAuthToken() != null;
    }

    /** Made for a signed-in account, which the cloud services accept. */
    public boolean isAuthorized() {
        return mAuthorized && !accountId.isEmpty();
    }

    public boolean isEmpty() {
        return accountId.isEmpty();
    }

    /** Whether the handle names the signed-in account (not the device's anonymous one). */
    public boolean isLoggedIn() {
        AccountManager manager = AccountManager.get();
        return !isEmpty() && manager.isLoggedIn() && accountId.equals(manager.getAccount().getAccountName());
    }

    public boolean isSameAccount(AccountHandle other) {
        return other != null && accountId.equals(other.accountId);
    }
}
