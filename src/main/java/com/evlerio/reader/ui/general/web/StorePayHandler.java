package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.payment.PaymentResult;
import com.evlerio.reader.domain.store.DkStoreCallback;

/**
 * Pays an order at the payment service for the account. While it pays, the page's URL is kept as
 * PAY_CONTINUE, so that an interrupted payment can open it again; the callback tells the outcome.
 */
class StorePayHandler extends WebSession {
    final QueryAccountTask controller;
    final Account account;
    final DkStoreCallback callback = new StorePayCallback(this);
    WebResult<Boolean> result = new WebResult<>();

    StorePayHandler(QueryAccountTask controller, Account account) {
        this.controller = controller;
        this.account = account;
    }

    void pay() {
        PersonalPrefs.get().getPreferences().edit().putString("PAY_CONTINUE", this.controller.controller.mWebView.getCurrentUrl()).apply();
        open();
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new StoreApi(this, this.account).payOrder(this.controller.payment.mOrder.mOrderId, this.controller.payment.mPrice);
    }

    @Override
    protected void onSessionSucceeded() {
        if (this.result.code != 0) {
            this.callback.onPaymentAborted(this.controller.payment.mOrder, this.result.message, DkStoreCallback.AbortPayErrorCode.other);
        } else if (this.result.value) {
            this.callback.onPaymentSucceeded(this.controller.payment.mOrder, PaymentResult.VERIFIED_OK);
        } else {
            this.callback.onPaymentFailed(this.controller.payment.mOrder, this.result.message);
        }
    }

    @Override
    protected void onSessionFailed() {
        this.callback.onPaymentFailed(this.controller.payment.mOrder, getErrorMessage());
    }
}
