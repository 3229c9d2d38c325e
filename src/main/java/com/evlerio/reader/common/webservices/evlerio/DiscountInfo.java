package com.evlerio.reader.common.webservices.evlerio;

/**
 * A limited-time discount of a store book: the percent off, when it ends (seconds since 1970) and
 * how many bought the book at it; showPurchasedNotice asks the shelf to say that count once.
 */
public class DiscountInfo {
    public int percent = 0;
    public long endTime = 0;
    public int purchasedCount = 0;
    public boolean showPurchasedNotice = false;

    public int getPurchasedCount() {
        return purchasedCount;
    }
}
