/*
 * Click handler on a pay-method view that opens the payment-method dialog with the given name as
 * the starting choice. The result comes back through PaymentMethodCallback, which redraws this
 * payView.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class ResignPaymentClickListener implements View.OnClickListener {
    final View payView;
    final String paymentName;
    final SignInStatusController controller;

    ResignPaymentClickListener(SignInStatusController signInStatusController, String paymentName, View payView) {
        this.controller = signInStatusController;
        this.paymentName = paymentName;
        this.payView = payView;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built and shown on every click.
        new PaymentMethodDialog(this.controller, this.controller.getContext(), this.paymentName, new PaymentMethodCallback(this)).show();
    }
}
