package com.evlerio.reader.domain.payment;

/**
 * An order that a payment is made for: its id and the book it buys.
 */
public class PaymentOrder {
    public final String mOrderId;
    public final String mBookId;

    public PaymentOrder(String orderId, String bookId) {
        mOrderId = orderId;
        mBookId = bookId;
    }
}
