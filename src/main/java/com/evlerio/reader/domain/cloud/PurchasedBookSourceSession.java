/*
 * Web session that copies a gifted book's source type onto its stored copy. onSessionTry looks the
 * book up by the uuid held in GiftBookCallback, sets the source type from that book and saves it
 * to the account's CloudBookStore. On success the manager's cache is updated and
 * notifyBooksChanged is called, unless the account changed or the book was not found;
 * onSessionFailed does nothing.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

class PurchasedBookSourceSession extends WebSession {
    final SyncAfterLoginCallback callback;
    final AccountHandle account;
    private DkCloudPurchasedBook mBook = null;

    PurchasedBookSourceSession(SyncAfterLoginCallback syncAfterLoginCallback, SessionConfig sessionConfig, AccountHandle accountHandle) {
        super(sessionConfig);
        this.callback = syncAfterLoginCallback;
        this.account = accountHandle;
    }

    @Override
    protected void onSessionTry() throws Exception {
        CloudBookStore bookStore = new CloudBookStore(this.account);
        bookStore.init();
        this.mBook = (DkCloudPurchasedBook) bookStore.queryItem(this.callback.giftBookCallback.book.getBookUuid());
        DkCloudPurchasedBook dkCloudPurchasedBook = this.mBook;
        // If the uuid is not in the store, nothing is written and mBook stays null, so
        // onSessionSucceeded makes no change.
        if (dkCloudPurchasedBook != null) {
            dkCloudPurchasedBook.setBookSourceType(this.callback.giftBookCallback.book.getBookSourceType());
            bookStore.updateItem(dkCloudPurchasedBook);
        }
    }

    @Override
    protected void onSessionFailed() {
    }

    @Override
    protected void onSessionSucceeded() {
        // Only apply the result if the account has not changed meanwhile
        if (this.account.isSameAccount(DkUserPurchasedBooksManager.currentAccount()) && this.mBook != null) {
            this.callback.giftBookCallback.manager.bookCache.updateBook(this.mBook);
            this.callback.giftBookCallback.manager.notifyBooksChanged();
        }
    }
}
