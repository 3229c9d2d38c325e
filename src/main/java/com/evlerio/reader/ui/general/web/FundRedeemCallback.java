/*
 * Final step of the book-detail query: when a redeem fund comes back for the book, a
 * RedeemFundController for it is pushed as a half page through ReaderFeature. A fund error is
 * ignored and shows nothing.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.DkCloudRedeemFund;
import com.evlerio.reader.domain.cloud.RedeemFundListener;
import com.evlerio.reader.ui.personal.RedeemFundController;

class FundRedeemCallback implements RedeemFundListener {
    final BookDetailListener detailListener;

    FundRedeemCallback(BookDetailListener bookDetailListener) {
        this.detailListener = bookDetailListener;
    }

    @Override
    public void onFundRedeemed(DkCloudRedeemFund fund) {
        // queryFeature is used without a null check, so ReaderFeature must be present on the
        // context.
        this.detailListener.queryTask.controller.getContext().queryFeature(ReaderFeature.class).pushHalfPageSmoothly(new RedeemFundController(this.detailListener.queryTask.controller.getContext(), fund), null);
    }

    @Override
    public void onFundError(String error) {
    }
}
