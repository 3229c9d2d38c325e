package com.evlerio.reader.domain.cloud;

import java.util.Comparator;

class PurchaseTimeComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        // This is a raw Comparator, so any element that is not a DkCloudPurchasedBook throws
        // ClassCastException.
        return comparePurchaseTime((DkCloudPurchasedBook) obj, (DkCloudPurchasedBook) obj2);
    }

    // Newest purchases first
    public int comparePurchaseTime(DkCloudPurchasedBook dkCloudPurchasedBook, DkCloudPurchasedBook dkCloudPurchasedBook2) {
        // Negation reverses the ascending order.
        return -dkCloudPurchasedBook.comparePurchaseTimeTo(dkCloudPurchasedBook2);
    }
}
