/*
 * Second stage of the book-detail query that BookDetailQueryTask starts: a fetched detail is
 * passed on to a redeem-fund lookup whose result FundRedeemCallback handles. A fetch error is
 * shown as a toast through the controller.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.cloud.RedeemFundManager;
import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreItem;

class BookDetailListener implements BookDetailCallback {
    final BookDetailQueryTask queryTask;

    BookDetailListener(BookDetailQueryTask bookDetailQueryTask) {
        this.queryTask = bookDetailQueryTask;
    }

    @Override
    public void onFetchBookDetailOk(DkStoreItem bookDetail) {
        // The cast assumes the item is a DkStoreBookDetail.
        RedeemFundManager.get().queryRedeemFund((DkStoreBookDetail) bookDetail, new FundRedeemCallback(this));
    }

    @Override
    public void onFetchBookDetailError(String error) {
        this.queryTask.controller.doShowToast(error);
    }
}
