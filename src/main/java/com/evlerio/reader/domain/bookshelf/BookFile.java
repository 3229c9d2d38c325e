package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.evlerio.DiscountInfo;

/**
 * A book on the shelf with a file of its own, and the limited-time discount the store gives it.
 */
public abstract class BookFile extends BookshelfItem3 {
    DiscountInfo mDiscount = null;

    BookFile(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    // for K
    /** The discount the store gives the book now, or null. */
    public DiscountInfo getDiscountInfo() {
        return mDiscount;
    }

    public void setDiscountInfo(DiscountInfo discount) {
        mDiscount = discount;
    }

    /** When the discount ends, in seconds since 1970; 0 without one. */
    public long getDiscountEndTime() {
        return mDiscount == null ? 0 : mDiscount.endTime;
    }

    /** The percent taken off the price. */
    public int getDiscountPercent() {
        return mDiscount == null ? 0 : mDiscount.percent;
    }
}
