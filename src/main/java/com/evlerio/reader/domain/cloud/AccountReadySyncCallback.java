/*
 * Runs after local books load during a sync. On success it reads the account current at that
 * moment and opens a PurchasedBooksSyncSession with the shared cloud session config, passing
 * itself so the session can reach the listener. Load errors reach the listener's callback
 * unchanged.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountHandle;

class AccountReadySyncCallback implements AsyncCallback<Void> {
    final AccountReadySyncListener listener;

    AccountReadySyncCallback(AccountReadySyncListener accountReadySyncListener) {
        this.listener = accountReadySyncListener;
    }

    @Override
    public void onOk(Void result) {
        AccountHandle accountHandle = DkUserPurchasedBooksManager.currentAccount();
        new PurchasedBooksSyncSession(this, accountHandle.accountId, CloudSessionConfig.sessionConfig, accountHandle).open();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.listener.callback.onError(errorCode, errorMessage);
    }
}
