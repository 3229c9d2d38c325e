/*
 * Dialog for choosing a payment method. It replaces its content with the choose-payment layout and
 * wires four buttons: three store a payment name and then dismiss, and cancel only dismisses.
 * paymentName starts as the name passed in. onDismiss hands its current value to the callback, so
 * a button click always ends with the callback receiving the selected or unchanged name.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.ui.general.BaseDialog;
import com.evlerio.res.Layouts;
import com.evlerio.res.ViewIds;

class PaymentMethodDialog extends BaseDialog {
    final SignInStatusController controller;
    /**
     * Package-visible so the choice listeners can write it before they dismiss the dialog.
     */
    String paymentName;
    private ResultCallback<String> callback;

    public PaymentMethodDialog(SignInStatusController signInStatusController, Context context, String paymentName, ResultCallback callback) {
        super(context);
        this.controller = signInStatusController;
        View rootView = LayoutInflater.from(getContext()).inflate(Layouts.general__choose_payment_method_dialog, null);
        ViewGroup content = (ViewGroup) getContentView();
        // The base content view's existing children are removed so that only the inflated layout
        // shows.
        content.removeAllViews();
        content.addView(rootView);
        findViewById(ViewIds.general__choose_payment_method_dialog__mipay).setOnClickListener(new MipayChoiceListener(this, signInStatusController));
        findViewById(ViewIds.general__choose_payment_method_dialog__alipay).setOnClickListener(new AlipayChoiceListener(this, signInStatusController));
        findViewById(ViewIds.general__choose_payment_method_dialog__wxpay).setOnClickListener(new WxpayChoiceListener(this, signInStatusController));
        findViewById(ViewIds.general__choose_payment_method_dialog__cancel).setOnClickListener(new CancelChoiceListener(this, signInStatusController));
        // The listeners read paymentName only at dismiss time, so it can be set after they are
        // wired.
        this.paymentName = paymentName;
        this.callback = callback;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The callback may be null, in which case dismissing just closes the dialog.
        if (this.callback != null) {
            this.callback.run(this.paymentName);
        }
    }
}
