/*
 * Click handler for the MIPAY choice in the payment-method dialog.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class MipayChoiceListener implements View.OnClickListener {
    final PaymentMethodDialog dialog;
    final SignInStatusController controller;

    MipayChoiceListener(PaymentMethodDialog paymentMethodDialog, SignInStatusController signInStatusController) {
        this.dialog = paymentMethodDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        // The name is written before dismiss because onDismiss sends paymentName to the callback,
        // and the other order would send the previous name.
        this.dialog.paymentName = "MIPAY";
        this.dialog.dismiss();
    }
}
