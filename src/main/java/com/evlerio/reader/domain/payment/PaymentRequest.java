package com.evlerio.reader.domain.payment;

/**
 * A payment to make: the order it pays and its amount (in cents).
 */
public class PaymentRequest {
    public final PaymentOrder mOrder;
    public final int mPrice;

    public PaymentRequest(PaymentOrder order, int price) {
        mOrder = order;
        mPrice = price;
    }
}
