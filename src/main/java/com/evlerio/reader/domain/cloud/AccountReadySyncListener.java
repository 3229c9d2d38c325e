/*
 * First step of a sync: a successful account query makes the manager load local books, after which
 * AccountReadySyncCallback opens the sync session. A failed query reports code -1 together with
 * the query's own error message to the callback.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class AccountReadySyncListener implements AccountQueryListener {
    final DkUserPurchasedBooksManager manager;
    final AsyncCallback callback;
    /**
     * fullSync and silent are not read in this class; AccountReadySyncCallback keeps this listener
     * and passes itself to the sync session.
     */
    final boolean fullSync;
    final boolean silent;

    AccountReadySyncListener(DkUserPurchasedBooksManager dkUserPurchasedBooksManager, boolean fullSync, AsyncCallback callback, boolean silent) {
        this.manager = dkUserPurchasedBooksManager;
        this.fullSync = fullSync;
        this.callback = callback;
        this.silent = silent;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        this.manager.loadLocalBooks(new AccountReadySyncCallback(this));
    }

    @Override
    public void onQueryAccountError(Account account, String errorMessage) {
        this.callback.onError(-1, errorMessage);
    }
}
