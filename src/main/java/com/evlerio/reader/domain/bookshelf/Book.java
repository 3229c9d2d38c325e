package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.evlerio.DiscountInfo;

/**
 * A readable or audio book on the shelf, with the place its reader stands at.
 */
public class Book extends BookshelfItem3 {
    BookPosition readingPosition = null;
    DiscountInfo mDiscount = null;

    Book(BookshelfManager manager, String id, String parentId) {
        super(manager, id, parentId);
    }

    public BookPosition getReadingPosition() {
        return readingPosition;
    }

    public void setReadingPosition(BookPosition position) {
        readingPosition = position;
    }

    // for L
    public BookFormat getFormat() {
        return BookFormat.of(getBookPath());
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
