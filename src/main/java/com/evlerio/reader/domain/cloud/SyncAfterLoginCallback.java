/*
 * Once its preceding step succeeds, opens a PurchasedBookSourceSession for the account current at
 * that moment. The session reaches the gifted book and the manager through this object's
 * giftBookCallback; onError does nothing.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountHandle;

class SyncAfterLoginCallback implements AsyncCallback<Void> {
    final GiftBookCallback giftBookCallback;

    SyncAfterLoginCallback(GiftBookCallback giftBookCallback) {
        this.giftBookCallback = giftBookCallback;
    }

    @Override
    public void onOk(Void result) {
        AccountHandle account = DkUserPurchasedBooksManager.currentAccount();
        new PurchasedBookSourceSession(this, CloudSessionConfig.sessionConfig, account).open();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }
}
