/*
 * Click handler for the WXPAY choice in the payment-method dialog.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class WxpayChoiceListener implements View.OnClickListener {
    final PaymentMethodDialog dialog;
    final SignInStatusController controller;

    WxpayChoiceListener(PaymentMethodDialog paymentMethodDialog, SignInStatusController signInStatusController) {
        this.dialog = paymentMethodDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        // The name is set before dismiss because onDismiss hands paymentName to the callback, and
        // the other order would pass the previous choice.
        this.dialog.paymentName = "WXPAY";
        this.dialog.dismiss();
    }
}
