/*
 * Orders purchased books by purchase time, newest first, by negating the book's own comparison;
 * the raw compare casts both arguments, so a non-book element throws ClassCastException.
 */
package com.evlerio.reader.domain.cloud;

import java.util.Comparator;

class PurchaseTimeComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return comparePurchaseTime((DkCloudPurchasedBook) first, (DkCloudPurchasedBook) second);
    }

    // Newest purchases first
    public int comparePurchaseTime(DkCloudPurchasedBook first, DkCloudPurchasedBook second) {
        return -first.comparePurchaseTimeTo(second);
    }
}
