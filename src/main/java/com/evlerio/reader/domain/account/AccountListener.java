package com.evlerio.reader.domain.account;

/**
 * Hears login and logout. A login comes in two halves: the top half to take the new account, the
 * bottom half, after every listener had its top half, to start work for it.
 */
public interface AccountListener {
    void onAccountLoginedTopHalf(UserAccount account);

    void onAccountLoginedBottomHalf(UserAccount account);

    void onAccountLogoff(UserAccount account);

    void onAccountDetailChanged(UserAccount account);
}
