/*
 * Merges callers into one cloud load, using the manager's cloudSyncCallbacks as a queue. While the
 * list is non-empty, a caller only adds its callback. The first caller either answers at once when
 * the cache is cloudSynced, or has local books loaded, after which PurchasedBooksLoadCallback
 * continues.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.async.callback.AsyncCallbackList;

class PurchasedBooksLoadTask implements Runnable {
    final DkUserPurchasedBooksManager manager;
    final AsyncCallback callback;

    PurchasedBooksLoadTask(DkUserPurchasedBooksManager dkUserPurchasedBooksManager, AsyncCallback callback) {
        this.manager = dkUserPurchasedBooksManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A request is already pending; just wait for its result
        if (!this.manager.cloudSyncCallbacks.isEmpty()) {
            this.manager.cloudSyncCallbacks.add(this.callback);
            return;
        }
        this.manager.cloudSyncCallbacks.add(this.callback);
        if (this.manager.bookCache.cloudSynced) {
            ((AsyncCallbackList) this.manager.cloudSyncCallbacks).onOk(null);
            this.manager.cloudSyncCallbacks.clear();
            return;
        }
        this.manager.loadLocalBooks(new PurchasedBooksLoadCallback(this));
    }
}
