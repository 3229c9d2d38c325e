package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.List;

/**
 * Loads the account's books from the account service: all of them, which replace the device's copy
 * and answer every callback that waited for the cloud sync; or the one book given, which joins the
 * cache and is answered.
 */
class PurchasedBooksLoadSession extends WebSession {
    final DkUserPurchasedBooksManager manager;
    final AccountHandle account;
    final String bookUuid;
    final AsyncCallback callback;
    private WebResult<List<DkCloudPurchasedBook>> result = null;

    PurchasedBooksLoadSession(DkUserPurchasedBooksManager manager, SessionConfig config, AccountHandle account, String bookUuid,
            AsyncCallback callback) {
        super(config);
        this.manager = manager;
        this.account = account;
        this.bookUuid = bookUuid;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = DkUserPurchasedBooksManager.fetchCloudBooks(this, account, bookUuid, bookUuid == null);
    }

    @Override
    protected void onSessionSucceeded() {
        if (!account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            callback.onError(-1, "");
        } else if (result.code != 0 || (bookUuid != null && result.value.isEmpty())) {
            callback.onError(result.code, result.message);
        } else if (bookUuid == null) {
            manager.bookCache.replaceBooks(result.value);
            manager.bookCache.cloudSynced = true;
            manager.notifyListeners();
            callback.onOk(null);
        } else {
            manager.bookCache.updateBooks(result.value);
            manager.notifyListeners();
            callback.onOk(result.value.get(0));
        }
        clearWaiting();
    }

    @Override
    protected void onSessionFailed() {
        callback.onError(-1, getErrorMessage());
        clearWaiting();
    }

    /** A load of all the books lets the next cloud sync start a new round. */
    private void clearWaiting() {
        if (bookUuid == null) {
            manager.cloudSyncCallbacks.clear();
        }
    }
}
