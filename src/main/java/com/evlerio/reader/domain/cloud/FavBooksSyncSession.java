/*
 * Fetches the favourite-book list for one account and applies the server's count. The try step
 * turns the results into DkStoreBook objects and gathers their UUIDs. The success step applies the
 * count only if the manager still holds the same account, stores it in prefs and notifies
 * listeners. Relogin is requested only for certain error codes, and only when the caller asked for
 * rightNow.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookInfo;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.ReloginSession;
import com.evlerio.reader.domain.store.DkStoreBook;

import java.util.HashSet;

class FavBooksSyncSession extends ReloginSession {
    final FavBooksQueryCallback caller;
    final AccountHandle account;
    private DkStoreBook[] books = new DkStoreBook[0];
    private HashSet<String> bookUuids = new HashSet();
    private WebResult<DkStoreBookInfo[]> result = null;

    FavBooksSyncSession(FavBooksQueryCallback caller, String accountName, SessionConfig config, AccountHandle account) {
        super(accountName, config);
        this.caller = caller;
        this.account = account;
    }

    @Override
    public void onReloginSessionTry() throws Exception {
        // begin and count come from the caller; CloudManager.refresh passes 0 for both.
        this.result = new BookUploadApi(this, this.account).getFavoriteBooks(this.caller.begin, this.caller.count);
        if (this.result.code == 0) {
            DkStoreBook[] items = new DkStoreBook[this.result.value.length];
            for (int i = 0; i < items.length; i++) {
                items[i] = new DkStoreBook(this.result.value[i]);
            }
            this.books = new DkStoreBook[items.length];
            for (int i2 = 0; i2 < items.length; i2++) {
                this.books[i2] = items[i2];
            }
            for (DkStoreBook book : this.books) {
                // Because this is a HashSet, books that share a UUID are recorded once.
                this.bookUuids.add(book.getBookUuid());
            }
        }
    }

    @Override
    public void onReloginSessionSucceeded() {
        // A logoff or an account switch while the request ran replaces cloudAccount, so a result
        // for the old account is dropped here.
        if (this.account.isSameAccount(this.caller.manager.cloudAccount)) {
            if (this.result.code == 0) {
                // The result message carries the total favourite count
                this.caller.manager.favCount = Integer.parseInt(this.result.message);
                PersonalPrefs.get().setFavCount(this.caller.manager.favCount);
                this.caller.manager.notifyListeners();
            }
        }
    }

    @Override
    public void onReloginSessionFailed(String errMsg) {
        if (!this.account.isSameAccount(this.caller.manager.cloudAccount)) {
        }
    }

    @Override
    public boolean shouldRelogin() {
        // Relogin is asked for only when the code is 1001, 1002 or 1003 and the caller set
        // rightNow.
        return (this.result.code == 1001 || this.result.code == 1002 || this.result.code == 1003) && this.caller.rightNow;
    }
}
