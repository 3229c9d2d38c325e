/*
 * Receives the payment name chosen in the payment-method dialog and has the controller redraw the
 * owning listener's pay view with it.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.ResultCallback;

class PaymentMethodCallback implements ResultCallback {
    final ResignPaymentClickListener owner;

    PaymentMethodCallback(ResignPaymentClickListener resignPaymentClickListener) {
        this.owner = resignPaymentClickListener;
    }

    @Override
    public void run(Object paymentName) {
        // The result arrives untyped and is cast to String; PaymentMethodDialog passes its String
        // paymentName field here.
        selectPaymentMethod((String) paymentName);
    }

    public void selectPaymentMethod(String paymentName) {
        this.owner.controller.updatePaymentMethod(this.owner.payView, paymentName);
    }
}
