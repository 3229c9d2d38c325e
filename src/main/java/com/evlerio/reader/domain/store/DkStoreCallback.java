/*
 * Reports how a payment order ended: succeeded with its result, failed with a brief message, or
 * aborted with a reason code.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.domain.payment.PaymentOrder;
import com.evlerio.reader.domain.payment.PaymentResult;

public interface DkStoreCallback {
    /**
     * Reason code passed to onPaymentAborted.
     */
    public static enum AbortPayErrorCode {
        balance_not_enough,
        has_payed,
        product_obsolete,
        other
    }

    void onPaymentSucceeded(PaymentOrder paymentOrder, PaymentResult paymentResult);
    void onPaymentFailed(PaymentOrder paymentOrder, String errorBrief);
    void onPaymentAborted(PaymentOrder paymentOrder, String errorBrief, AbortPayErrorCode errCode);
}
