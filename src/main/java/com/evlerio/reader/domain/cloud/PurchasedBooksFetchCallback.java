/*
 * Runs after local books load during a fetch. On success it opens a PurchasedBooksLoadSession for
 * the account current at that moment, passing the listener's uuid and callback. On error it
 * forwards the code and message to that same callback.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountHandle;

class PurchasedBooksFetchCallback implements AsyncCallback<Void> {
    final AccountReadyFetchListener listener;

    PurchasedBooksFetchCallback(AccountReadyFetchListener accountReadyFetchListener) {
        this.listener = accountReadyFetchListener;
    }

    @Override
    public void onOk(Void result) {
        AccountHandle accountHandle = DkUserPurchasedBooksManager.currentAccount();
        new PurchasedBooksLoadSession(this.listener.manager, CloudSessionConfig.sessionConfig, accountHandle, this.listener.uuid,
                this.listener.callback).open();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.listener.callback.onError(errorCode, errorMessage);
    }
}
