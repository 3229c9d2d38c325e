/*
 * Relays payment outcomes to the web page through the controller and callback id reached via the
 * owning StorePayHandler, then removes the saved PAY_CONTINUE preference. Success reports status
 * 0, with result 0 only when the payment is verified and result 12 otherwise; failure reports
 * status 2 with result 11; abort reports status 2 with result 2 plus the error text.
 */
package com.evlerio.reader.ui.general.web;

import android.content.SharedPreferences;

import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.reader.domain.payment.PaymentOrder;
import com.evlerio.reader.domain.payment.PaymentResult;
import com.evlerio.reader.domain.store.DkStoreCallback;
import com.evlerio.reader.domain.store.DkStoreCallback.AbortPayErrorCode;

class StorePayCallback implements DkStoreCallback {
    final StorePayHandler owner;

    StorePayCallback(StorePayHandler owner) {
        this.owner = owner;
    }

    @Override
    // com.evlerio.reader.domain.store.DkStoreCallback
    public void onPaymentSucceeded(PaymentOrder order, PaymentResult status) {
        // Any status other than VERIFIED_OK still reaches the page as status 0, marked by result
        // 12.
        if (status == PaymentResult.VERIFIED_OK) {
            owner.controller.controller.web_notifyWeb(owner.controller.callbackId, 0, "result", 0);
        } else {
            owner.controller.controller.web_notifyWeb(owner.controller.callbackId, 0, "result", Integer.valueOf(12));
        }
        clearPendingPay(true, true);
    }

    @Override
    // com.evlerio.reader.domain.store.DkStoreCallback
    public void onPaymentFailed(PaymentOrder order, String error) {
        owner.controller.controller.web_notifyWeb(owner.controller.callbackId, 2, "result", 11);
        clearPendingPay(true, false);
    }

    @Override
    // com.evlerio.reader.domain.store.DkStoreCallback
    public void onPaymentAborted(PaymentOrder order, String error, AbortPayErrorCode errorCode) {
        // The extra key and value pass the abort error string to the page under message.
        owner.controller.controller.web_notifyWeb(owner.controller.callbackId, 2, "result", 2, "message", error);
        clearPendingPay(true, false);
    }

    /**
     * Only clearPayState decides what happens, and every caller passes true, so each outcome
     * removes PAY_CONTINUE from the personal preferences.
     */
    private void clearPendingPay(boolean clearPayState, boolean clearOnly) {
        if (clearPayState) {
            SharedPreferences.Editor editor = PersonalPrefs.get().getPreferences().edit();
            editor.remove("PAY_CONTINUE");
            // apply writes the change asynchronously, so the payment callback does not wait on
            // disk.
            editor.apply();
        }
    }
}
