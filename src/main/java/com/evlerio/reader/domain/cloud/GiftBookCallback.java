/*
 * After the account query succeeds, marks the book as gifted. Only if markGifted returns true does
 * it have the purchased-books manager ensure its books are loaded, continuing with a
 * SyncAfterLoginCallback.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.account.Account;

class GiftBookCallback implements AccountQueryListener {
    final DkCloudPurchasedBook book;
    final DkUserPurchasedBooksManager manager;

    GiftBookCallback(DkUserPurchasedBooksManager manager, DkCloudPurchasedBook book) {
        this.manager = manager;
        this.book = book;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        if (this.book.markGifted()) {
            this.manager.ensureBooksLoaded(new SyncAfterLoginCallback(this));
        }
    }

    @Override
    public void onQueryAccountError(Account account, String errMsg) {
    }
}
