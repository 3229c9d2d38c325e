/*
 * Resets the purchased-books manager's cache on login and logoff. Login installs an empty cache
 * and then refreshes. Logoff installs a cache already marked locally loaded and cloud synced, so
 * it reads as complete and empty, and then notifies listeners.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.UserAccount;

class PurchasedBooksAccountListener implements AccountListener {
    final DkUserPurchasedBooksManager manager;

    PurchasedBooksAccountListener(DkUserPurchasedBooksManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
        PurchasedBookCache data = new PurchasedBookCache();
        this.manager.bookCache = data;
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        this.manager.refreshBooks(false, false);
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        PurchasedBookCache data = new PurchasedBookCache();
        data.localLoaded = true;
        data.cloudSynced = true;
        this.manager.bookCache = data;
        this.manager.notifyListeners();
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }
}
