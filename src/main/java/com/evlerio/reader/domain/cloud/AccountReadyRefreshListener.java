/*
 * Starts a refresh when the account query answers. On success the manager syncs cloud books and
 * chains an AccountReadyRefreshCallback, which reads this object's fields to call refreshBooks
 * afterwards. On failure the caller's callback receives code -1 instead.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class AccountReadyRefreshListener implements AccountQueryListener {
    final DkUserPurchasedBooksManager manager;
    final AsyncCallback callback;
    /**
     * forceRefresh and quiet are not read in this class; they are stored so
     * AccountReadyRefreshCallback can pass them on to refreshBooks.
     */
    final boolean forceRefresh;
    final boolean quiet;

    AccountReadyRefreshListener(DkUserPurchasedBooksManager dkUserPurchasedBooksManager, boolean forceRefresh, boolean quiet, AsyncCallback callback) {
        this.manager = dkUserPurchasedBooksManager;
        this.forceRefresh = forceRefresh;
        this.quiet = quiet;
        this.callback = callback;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        this.manager.syncCloudBooks(new AccountReadyRefreshCallback(this));
    }

    @Override
    public void onQueryAccountError(Account account, String errorMessage) {
        this.callback.onError(-1, "");
    }
}
