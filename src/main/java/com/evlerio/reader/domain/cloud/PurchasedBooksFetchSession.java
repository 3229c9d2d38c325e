package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.List;

/**
 * Fetches one book from the account service into the device's store and the cache, and answers
 * with it.
 */
class PurchasedBooksFetchSession extends WebSession {
    final PurchasedBooksFetchCallback callback;
    final AccountHandle account;
    private WebResult<List<DkCloudPurchasedBook>> result = null;

    PurchasedBooksFetchSession(PurchasedBooksFetchCallback callback, SessionConfig config, AccountHandle account) {
        super(config);
        this.callback = callback;
        this.account = account;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = DkUserPurchasedBooksManager.fetchCloudBooks(this, account, callback.listener.uuid, false);
    }

    @Override
    protected void onSessionSucceeded() {
        if (!account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            callback.listener.callback.onError(-1, "");
        } else if (result.code != 0 || result.value.isEmpty()) {
            callback.listener.callback.onError(result.code, result.message);
        } else {
            callback.listener.manager.bookCache.updateBooks(result.value);
            callback.listener.manager.notifyBooksChanged();
            callback.listener.callback.onOk(result.value.get(0));
        }
    }

    @Override
    protected void onSessionFailed() {
        callback.listener.callback.onError(-1, getErrorMessage());
    }
}
