package com.evlerio.reader.domain.payment;

/**
 * How a finished payment stands: the store has verified it, or not yet.
 */
public enum PaymentResult {
    VERIFIED_OK,
    UNVERIFIED
}
