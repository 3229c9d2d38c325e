/*
 * After local books load, opens a PurchasedBooksLoadSession with a null uuid and uses the
 * manager's cloudSyncCallbacks list as the session's callback, so the result is reported through
 * that shared list.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.domain.account.AccountHandle;

class PurchasedBooksLoadCallback implements AsyncCallback<Void> {
    final PurchasedBooksLoadTask task;

    PurchasedBooksLoadCallback(PurchasedBooksLoadTask purchasedBooksLoadTask) {
        this.task = purchasedBooksLoadTask;
    }

    @Override
    public void onOk(Void result) {
        AccountHandle account = DkUserPurchasedBooksManager.currentAccount();
        new PurchasedBooksLoadSession(this.task.manager, CloudSessionConfig.sessionConfig, account, null,
                this.task.manager.cloudSyncCallbacks).open();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.task.manager.cloudSyncCallbacks.onError(errorCode, errorMessage);
        // Emptying the list after the error lets the next PurchasedBooksLoadTask start a new load
        // instead of only queueing.
        this.task.manager.cloudSyncCallbacks.clear();
    }
}
