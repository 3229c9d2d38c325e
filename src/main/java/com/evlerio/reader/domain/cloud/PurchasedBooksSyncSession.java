package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;

import java.util.List;

/**
 * Fetches the account's books from the account service again (see refreshBooks).
 */
class PurchasedBooksSyncSession extends ReloginSession {
    final AccountReadySyncCallback caller;
    final AccountHandle account;
    private WebResult<List<DkCloudPurchasedBook>> result = null;

    PurchasedBooksSyncSession(AccountReadySyncCallback caller, String accountUuid, SessionConfig config, AccountHandle account) {
        super(accountUuid, config);
        this.caller = caller;
        this.account = account;
    }

    @Override
    public void onReloginSessionTry() throws Exception {
        result = DkUserPurchasedBooksManager.fetchCloudBooks(this, account, null, caller.listener.fullSync);
    }

    @Override
    public void onReloginSessionSucceeded() {
        DkUserPurchasedBooksManager manager = caller.listener.manager;
        if (!account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            caller.listener.callback.onError(-1, "");
        } else if (result.code != 0) {
            caller.listener.callback.onError(result.code, result.message);
        } else {
            // Books are new only beside a list that the service gave before.
            boolean added = false;
            for (DkCloudPurchasedBook book : result.value) {
                added |= manager.bookCache.cloudSynced && manager.bookCache.getBook(book.getBookUuid()) == null;
            }
            if (caller.listener.fullSync) {
                manager.bookCache.replaceBooks(result.value);
            } else {
                manager.bookCache.updateBooks(result.value);
            }
            manager.bookCache.cloudSynced = true;
            if (added && !caller.listener.silent) {
                PersonalPrefs.get().setHasPurchasedUpdate(true);
            }
            manager.notifyListeners();
            caller.listener.callback.onOk(null);
        }
    }

    @Override
    public void onReloginSessionFailed(String message) {
        caller.listener.callback.onError(-1, message);
    }

    @Override
    public boolean shouldRelogin() {
        // Only a forced refresh, which the user asked for, logs in again.
        return (result.code == 1001 || result.code == 1002 || result.code == 1003) && caller.listener.fullSync;
    }
}
