package com.evlerio.reader.domain.cloud;

import org.json.JSONObject;

/**
 * A book's redeem fund: copies of the book that a sponsor paid for, which accounts may redeem
 * free while copies are left.
 */
public class DkCloudRedeemFund {
    public final String mBookUuid;
    public final String mBookTitle;
    public final String mSponsor;
    public final int mCopiesLeft;

    public DkCloudRedeemFund(String bookUuid, String bookTitle, JSONObject json) {
        mBookUuid = bookUuid;
        mBookTitle = bookTitle;
        mSponsor = json.optString("sponsor");
        mCopiesLeft = json.optInt("copies_left");
    }
}
