/*
 * Runs after local books load. If the book with the stored uuid is in the cache, its source type
 * is GIFT or GIFTED and the current account is logged in, it opens a GiftRedeemSession to fill in
 * redeem details. In every other case nothing happens, and onError does nothing either.
 */
package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.async.callback.AsyncCallback;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookSourceType;
import com.evlerio.reader.domain.account.AccountHandle;

class GiftRedeemCallback implements AsyncCallback<Void> {
    final String mBookUuid;
    final DkUserPurchasedBooksManager manager;

    GiftRedeemCallback(DkUserPurchasedBooksManager dkUserPurchasedBooksManager, String bookUuid) {
        this.manager = dkUserPurchasedBooksManager;
        this.mBookUuid = bookUuid;
    }

    @Override
    public void onOk(Void result) {
        // The account is read when loading finishes, not when this callback was built, so the
        // session runs for whichever account is current then.
        AccountHandle accountHandle = DkUserPurchasedBooksManager.currentAccount();
        DkCloudPurchasedBook purchasedBook = this.manager.bookCache.getBook(this.mBookUuid);
        if (purchasedBook != null) {
            if ((purchasedBook.getBookSourceType() == DkStoreBookSourceType.GIFT
                    || purchasedBook.getBookSourceType() == DkStoreBookSourceType.GIFTED) && accountHandle.isLoggedIn()) {
                new GiftRedeemSession(this, CloudSessionConfig.sessionConfig, accountHandle).open();
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }
}
