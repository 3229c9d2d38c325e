/*
 * Click handler for the ALIPAY_MOBILE choice in the payment-method dialog.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class AlipayChoiceListener implements View.OnClickListener {
    final PaymentMethodDialog dialog;
    final SignInStatusController controller;

    AlipayChoiceListener(PaymentMethodDialog paymentMethodDialog, SignInStatusController signInStatusController) {
        this.dialog = paymentMethodDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        // The name is stored before dismiss because the dialog's onDismiss passes paymentName to
        // its callback, and the other order would report the old choice.
        this.dialog.paymentName = "ALIPAY_MOBILE";
        this.dialog.dismiss();
    }
}
