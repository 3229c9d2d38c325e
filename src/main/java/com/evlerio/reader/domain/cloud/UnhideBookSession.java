/*
 * Clears the hidden flag of one purchased book on the server, then in the local CloudBookStore,
 * and in the success step in the manager's cache. The key is sent as a one-element array. Outcomes
 * go to the original callback through step.caller, and an account change since the step began
 * turns either outcome into error -1 with an empty message.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;

class UnhideBookSession extends ReloginSession {
    final AccountHandle account;
    private DkCloudPurchasedBook book = null;
    final UnhideBookStep step;
    private WebResult<Void> result = null;

    UnhideBookSession(UnhideBookStep step, String accountName, SessionConfig config, AccountHandle account) {
        super(accountName, config);
        this.step = step;
        this.account = account;
    }

    @Override
    public void onReloginSessionTry() throws Exception {
        this.result = new AccountServiceApi(this, this.account).setBooksHidden(false, new String[]{this.step.caller.key});
        if (this.result.code == 0) {
            CloudBookStore bookstore = new CloudBookStore(this.account);
            bookstore.init();
            DkCloudPurchasedBook book = (DkCloudPurchasedBook) bookstore.queryItem(this.step.caller.key);
            // A key with no local entry leaves book null, so the cache is not touched but the
            // caller still gets onOk.
            if (book != null) {
                book.setHidden(false);
                bookstore.updateItem(book);
                this.book = book;
            }
        }
    }

    @Override
    public void onReloginSessionSucceeded() {
        if (!this.account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            this.step.caller.callback.onError(-1, "");
        } else if (this.result.code != 0) {
            this.step.caller.callback.onError(this.result.code, this.result.message);
        } else {
            if (this.book != null) {
                // The cache is updated before notifying, so listeners see the book as unhidden.
                this.step.caller.manager.bookCache.updateBook(this.book);
                this.step.caller.manager.notifyListeners();
            }
            this.step.caller.callback.onOk(null);
        }
    }

    @Override
    public void onReloginSessionFailed(String errMsg) {
        if (!this.account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            this.step.caller.callback.onError(-1, "");
        } else {
            this.step.caller.callback.onError(-1, errMsg);
        }
    }

    @Override
    public boolean shouldRelogin() {
        // Relogin happens on codes 1001, 1002 or 1003 regardless of any caller flag, unlike the
        // favourites and privilege sessions.
        return this.result.code == 1001 || this.result.code == 1002 || this.result.code == 1003;
    }
}
