/*
 * Marks a set of purchased books hidden on the server, then mirrors the change into the local
 * CloudBookStore and, in the success step, into the manager's in-memory cache. The try step
 * changes only the local books the store can find and collects them for the success step. Outcomes
 * reach the original callback through step.caller, and become error -1 with an empty message if
 * the signed-in account changed meanwhile.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;

import java.util.LinkedList;

class HideBooksSession extends ReloginSession {
    final AccountHandle account;
    private LinkedList<DkCloudPurchasedBook> books = new LinkedList();
    final HideBooksStep step;
    private WebResult<Void> result = null;

    HideBooksSession(HideBooksStep step, String accountName, SessionConfig config, AccountHandle account) {
        super(accountName, config);
        this.step = step;
        this.account = account;
    }

    @Override
    public void onReloginSessionTry() throws Exception {
        this.result = new AccountServiceApi(this, this.account).setBooksHidden(true, this.step.caller.keys);
        if (this.result.code == 0) {
            CloudBookStore bookstore = new CloudBookStore(this.account);
            bookstore.init();
            for (String key : this.step.caller.keys) {
                DkCloudPurchasedBook book = (DkCloudPurchasedBook) bookstore.queryItem(key);
                // Keys with no local entry are skipped, so books may end up shorter than keys.
                if (book != null) {
                    book.setHidden(true);
                    bookstore.updateItem(book);
                    this.books.add(book);
                }
            }
        }
    }

    @Override
    public void onReloginSessionSucceeded() {
        // Compared with the account that is current now, not the one current when the step
        // started.
        if (!this.account.isSameAccount(DkUserPurchasedBooksManager.currentAccount())) {
            this.step.caller.callback.onError(-1, "");
        } else if (this.result.code != 0) {
            this.step.caller.callback.onError(this.result.code, this.result.message);
        } else {
            // The cache and listeners are touched only when at least one local book changed, but
            // the callback still gets onOk either way.
            if (!this.books.isEmpty()) {
                // The cache is updated before notifying, so listeners read the new hidden flags.
                // notifyBooksHidden receives every requested key, including keys with no local
                // entry.
                this.step.caller.manager.bookCache.updateBooks(this.books);
                this.step.caller.manager.notifyListeners();
                this.step.caller.manager.notifyBooksHidden(this.step.caller.keys);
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
        return this.result.code == 1001 || this.result.code == 1002 || this.result.code == 1003;
    }
}
