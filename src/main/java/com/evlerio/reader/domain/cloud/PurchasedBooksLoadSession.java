package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.List;

/**
 * The first load of the account's books from the account service: they replace the device's copy,
 * and every callback that waited for the cloud sync is answered.
 */
class PurchasedBooksLoadSession extends WebSession {
    final PurchasedBooksLoadCallback callback;
    final AccountHandle account;
    private WebResult<List<DkCloudPurchasedBook>> result = null;

    PurchasedBooksLoadSession(PurchasedBooksLoadCallback callback, SessionConfig config, AccountHandle account) {
        super(config);
        this.callback = callback;
        this.account = account;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = DkUserPurchasedBooksManager.fetchCloudBooks(this, account, null, true);
    }

    @Override
    protected void onSessionSucceeded() {
        DkUserPurchasedBooksManager manager = callback.task.manager;
        if (!account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            manager.cloudSyncCallbacks.onError(-1, "");
        } else if (result.code != 0) {
            manager.cloudSyncCallbacks.onError(result.code, result.message);
        } else {
            manager.bookCache.replaceBooks(result.value);
            manager.bookCache.cloudSynced = true;
            manager.notifyListeners();
            manager.cloudSyncCallbacks.onOk(null);
        }
        manager.cloudSyncCallbacks.clear();
    }

    @Override
    protected void onSessionFailed() {
        callback.task.manager.cloudSyncCallbacks.onError(-1, getErrorMessage());
        callback.task.manager.cloudSyncCallbacks.clear();
    }
}
