package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkRedeemService;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.store.DkStoreBookDetail;

/**
 * Asks the redeem service for a store book's redeem fund for the signed-in account.
 */
public class RedeemFundManager {
    private static final RedeemFundManager sInstance = new RedeemFundManager();

    public static RedeemFundManager get() {
        return sInstance;
    }

    public void queryRedeemFund(DkStoreBookDetail detail, RedeemFundListener listener) {
        String bookUuid = detail.getBook().getBookUuid();
        new WebSession() {
            WebResult<DkCloudRedeemFund> mResult;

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
        }.open();
    }
}
