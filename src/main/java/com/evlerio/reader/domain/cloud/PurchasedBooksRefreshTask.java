/*
 * Uses the same queueing scheme as PurchasedBooksLoadTask, but over localLoadCallbacks and the
 * cache's localLoaded flag. While the list is non-empty, a caller only adds its callback. The
 * first caller either answers the queue at once or opens a PurchasedBooksRefreshSession for the
 * current account.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.async.callback.AsyncCallbackList;
import com.evlerio.reader.domain.account.AccountHandle;

class PurchasedBooksRefreshTask implements Runnable {
    final DkUserPurchasedBooksManager manager;
    final AsyncCallback callback;

    PurchasedBooksRefreshTask(DkUserPurchasedBooksManager dkUserPurchasedBooksManager, AsyncCallback callback) {
        this.manager = dkUserPurchasedBooksManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A request is already pending; just wait for its result
        if (!this.manager.localLoadCallbacks.isEmpty()) {
            this.manager.localLoadCallbacks.add(this.callback);
            return;
        }
        this.manager.localLoadCallbacks.add(this.callback);
        // Example: with localLoaded true and an empty list, the callback is added, receives
        // onOk(null), and the list is empty again.
        if (this.manager.bookCache.localLoaded) {
            ((AsyncCallbackList) this.manager.localLoadCallbacks).onOk(null);
            this.manager.localLoadCallbacks.clear();
            return;
        }
        AccountHandle accountHandle = DkUserPurchasedBooksManager.currentAccount();
        new PurchasedBooksRefreshSession(this, CloudSessionConfig.sessionConfig, accountHandle).open();
    }
}
