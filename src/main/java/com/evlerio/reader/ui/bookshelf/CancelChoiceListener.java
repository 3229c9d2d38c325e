/*
 * Click handler for the cancel button in the payment-method dialog.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class CancelChoiceListener implements View.OnClickListener {
    final PaymentMethodDialog dialog;
    final SignInStatusController controller;

    CancelChoiceListener(PaymentMethodDialog paymentMethodDialog, SignInStatusController signInStatusController) {
        this.dialog = paymentMethodDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        // paymentName is left unchanged, so onDismiss reports the name the dialog was opened with
        // and the current choice stays the same.
        this.dialog.dismiss();
    }
}
