package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkRedeemService;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.store.DkStoreBookDetail;

/**
 * Asks the redeem service for a store book's redeem fund for the personal account.
 */
class RedeemFundQuerySession extends WebSession {
    final DkStoreBookDetail detail;
    final String bookUuid;
    final RedeemFundListener listener;
    WebResult<DkCloudRedeemFund> mResult;

    RedeemFundQuerySession(DkStoreBookDetail detail, String bookUuid, RedeemFundListener listener) {
        this.detail = detail;
        this.bookUuid = bookUuid;
        this.listener = listener;
    }

    @Override
    protected void onSessionTry() throws Exception {
        mResult = new DkRedeemService(this, new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class))).queryRedeemFund(bookUuid,
                detail.getBook().getTitle());
    }

    @Override
    protected void onSessionSucceeded() {
        if (mResult.code == 0) {
            listener.onFundRedeemed(mResult.value);
        } else {
            listener.onFundError(mResult.message);
        }
    }

    @Override
    protected void onSessionFailed() {
        listener.onFundError(getErrorMessage());
    }
}
