/*
 * Web session that fills in redeem details for a gifted book. In onSessionTry it reads the book
 * from the account's CloudBookStore; when redeem data is absent or incomplete, it queries the
 * redeem service and writes the benefit into both the book and the store. On success the book is
 * copied into the manager's cache, but only while the same account is still current;
 * onSessionFailed does nothing.
 */
package com.evlerio.reader.domain.cloud;

import android.text.TextUtils;

import com.evlerio.reader.DkPublic;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkRedeemService;
import com.evlerio.reader.common.webservices.evlerio.DkStoreRedeemBenefitInfo;
import com.evlerio.reader.domain.account.AccountHandle;

class GiftRedeemSession extends WebSession {
    final GiftRedeemCallback callback;
    final AccountHandle account;
    /**
     * Stays null when the store has no item for the uuid, which also stops onSessionSucceeded from
     * touching the cache.
     */
    private DkCloudPurchasedBook mBook = null;
    private DkCloudRedeemBenefit mBenefit = null;

    GiftRedeemSession(GiftRedeemCallback giftRedeemCallback, SessionConfig sessionConfig, AccountHandle accountHandle) {
        super(sessionConfig);
        this.callback = giftRedeemCallback;
        this.account = accountHandle;
    }

    @Override
    protected void onSessionTry() throws Exception {
        CloudBookStore bookStore = new CloudBookStore(this.account);
        bookStore.init();
        this.mBook = (DkCloudPurchasedBook) bookStore.queryItem(this.callback.mBookUuid);
        DkCloudPurchasedBook dkCloudPurchasedBook = this.mBook;
        if (dkCloudPurchasedBook != null) {
            boolean noRedeemMessage;
            // The giver check below dereferences getRedeemMessage(), which is safe only because ||
            // skips it when noRedeemMessage is true.
            if (dkCloudPurchasedBook.getRedeemMessage() == null) {
                noRedeemMessage = true;
            } else {
                noRedeemMessage = false;
            }
            // Query the benefit when there is no redeem message or the giver's nickname is missing
            boolean needsBenefit;
            if (noRedeemMessage || (DkPublic.isXiaomiId(this.mBook.getRedeemMessage().getGiver().mUserId) && TextUtils.isEmpty(this.mBook.getRedeemMessage().getGiver().mNickName))) {
                needsBenefit = true;
            } else {
                needsBenefit = false;
            }
            if (needsBenefit) {
                DkRedeemService redeemService = new DkRedeemService(this, this.account);
                WebResult queryBenefitByBook = redeemService.queryBookBenefit(this.mBook.getBookUuid());
                // Only result code 0 changes anything; any other code leaves the book and the
                // store as they were.
                if (queryBenefitByBook.code == 0) {
                    this.mBenefit = new DkCloudRedeemBenefit((DkStoreRedeemBenefitInfo) queryBenefitByBook.value);
                    this.mBook.setRedeemMessage(this.mBenefit);
                    bookStore.updateItem(this.mBook);
                }
            }
        }
    }

    @Override
    protected void onSessionFailed() {
    }

    @Override
    protected void onSessionSucceeded() {
        // Results are dropped if the user switched accounts while the session ran, so another
        // account's cache is not overwritten.
        if (this.account.isSameAccount(DkUserPurchasedBooksManager.currentAccount()) && this.mBook != null) {
            this.callback.manager.bookCache.updateBook(this.mBook);
        }
    }
}
