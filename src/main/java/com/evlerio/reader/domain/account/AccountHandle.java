package com.evlerio.reader.domain.account;

/**
 * Names the account a piece of work was started for, so that its result can be dropped when the
 * account changed meanwhile.
 */
public class AccountHandle {
    public final String accountId;

    public AccountHandle() {
        accountId = "";
    }

    public AccountHandle(Account account) {
        accountId = account == null ? "" : account.getAccountName();
    }

    /** Names the signed-in account (not the device's anonymous one), which the cloud services accept. */
    public boolean isAuthorized() {
        AccountManager manager = AccountManager.get();
        return !isEmpty() && manager.isLoggedIn() && accountId.equals(manager.getAccount().getAccountName());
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
