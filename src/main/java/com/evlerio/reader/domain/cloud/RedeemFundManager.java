package com.evlerio.reader.domain.cloud;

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
        new RedeemFundQuerySession(detail, bookUuid, listener).open();
    }
}
