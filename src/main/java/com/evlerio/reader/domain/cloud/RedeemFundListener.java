package com.evlerio.reader.domain.cloud;

/**
 * Hears whether a book has a redeem fund.
 */
public interface RedeemFundListener {
    void onFundRedeemed(DkCloudRedeemFund fund);

    void onFundError(String error);
}
