package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the account's books from the device's store into the cache, then answers every callback
 * that waited for the local load.
 */
class PurchasedBooksRefreshSession extends WebSession {
    final PurchasedBooksRefreshTask task;
    final AccountHandle account;
    private List<DkCloudPurchasedBook> books = new ArrayList<>();

    PurchasedBooksRefreshSession(PurchasedBooksRefreshTask task, SessionConfig config, AccountHandle account) {
        super(config);
        this.task = task;
        this.account = account;
    }

    @Override
    protected void onSessionTry() {
        CloudBookStore store = new CloudBookStore(account);
        store.init();
        books = new ArrayList<>(store.queryItems(null, null, null));
    }

    @Override
    protected void onSessionSucceeded() {
        DkUserPurchasedBooksManager manager = task.manager;
        if (!account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            manager.localLoadCallbacks.onError(-1, "");
        } else {
            manager.bookCache.replaceBooks(books);
            manager.bookCache.localLoaded = true;
            manager.notifyListeners();
            manager.localLoadCallbacks.onOk(null);
        }
        manager.localLoadCallbacks.clear();
    }

    @Override
    protected void onSessionFailed() {
        task.manager.localLoadCallbacks.onError(-1, getErrorMessage());
        task.manager.localLoadCallbacks.clear();
    }
}
