/*
 * Continues a purchased-book fetch once the account query returns. On success the manager loads
 * local books and hands control to a PurchasedBooksFetchCallback, which reads this object's
 * fields; on failure the caller's callback gets error code -1.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class AccountReadyFetchListener implements AccountQueryListener {
    final DkUserPurchasedBooksManager manager;
    final AsyncCallback callback;
    /**
     * Book uuid that PurchasedBooksFetchCallback passes to PurchasedBooksLoadSession; this class
     * itself never reads it.
     */
    final String uuid;

    AccountReadyFetchListener(DkUserPurchasedBooksManager dkUserPurchasedBooksManager, String uuid, AsyncCallback callback) {
        this.manager = dkUserPurchasedBooksManager;
        this.uuid = uuid;
        this.callback = callback;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        this.manager.loadLocalBooks(new PurchasedBooksFetchCallback(this));
    }

    @Override
    public void onQueryAccountError(Account account, String errorMessage) {
        this.callback.onError(-1, "");
    }
}
