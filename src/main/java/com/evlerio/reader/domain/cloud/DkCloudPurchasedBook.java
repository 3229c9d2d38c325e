package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.evlerio.DkStoreBookSourceType;
import com.evlerio.reader.common.webservices.evlerio.DkStoreRedeemBenefitInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book the account bought or got: when, how (its source type), whether the account hides it from
 * its list, and for a gift the giver's note.
 */
public class DkCloudPurchasedBook extends DkCloudStoreBook {
    private final long mPurchaseTime;
    private DkStoreBookSourceType mSourceType;
    private boolean mHidden;
    private DkCloudRedeemBenefit mRedeemMessage = null;

    public DkCloudPurchasedBook(String bookUuid, String title, String[] categories, long purchaseTime,
            DkStoreBookSourceType sourceType, boolean hidden) {
        super(bookUuid, title, categories);
        mPurchaseTime = purchaseTime;
        mSourceType = sourceType;
        mHidden = hidden;
    }

    /** Reads a book as the account service and the book store write it. */
    public static DkCloudPurchasedBook fromJson(JSONObject json) throws JSONException {
        JSONArray categories = json.optJSONArray("categories");
        String[] names = new String[categories == null ? 0 : categories.length()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.optString(i);
        }
        DkCloudPurchasedBook book = new DkCloudPurchasedBook(json.getString("book_id"), json.optString("title"), names,
                json.optLong("time"), DkStoreBookSourceType.valueOf(json.optString("source", "NORMAL")),
                json.optBoolean("hidden"));
        JSONObject benefit = json.optJSONObject("redeem");
        if (benefit != null) {
            book.mRedeemMessage = new DkCloudRedeemBenefit(DkStoreRedeemBenefitInfo.fromJson(benefit));
        }
        return book;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("book_id", mBookUuid).put("title", mTitle)
                .put("categories", new JSONArray(mCategories)).put("time", mPurchaseTime)
                .put("source", mSourceType.name()).put("hidden", mHidden);
        if (mRedeemMessage != null) {
            json.put("redeem", new JSONObject().put("giver_id", mRedeemMessage.getGiver().mUserId)
                    .put("giver_name", mRedeemMessage.getGiver().mNickName).put("message", mRedeemMessage.getMessage()));
        }
        return json;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public int comparePurchaseTimeTo(DkCloudPurchasedBook other) {
        return Long.compare(mPurchaseTime, other.mPurchaseTime);
    }

    public DkStoreBookSourceType getBookSourceType() {
        return mSourceType;
    }

    public void setBookSourceType(DkStoreBookSourceType sourceType) {
        mSourceType = sourceType;
    }

    /** Marks a bought book as given away; false when it was not the account's own purchase. */
    public boolean markGifted() {
        if (mSourceType != DkStoreBookSourceType.NORMAL) {
            return false;
        }
        mSourceType = DkStoreBookSourceType.GIFTED;
        return true;
    }

    public boolean isHidden() {
        return mHidden;
    }

    public void setHidden(boolean hidden) {
        mHidden = hidden;
    }

    public DkCloudRedeemBenefit getRedeemMessage() {
        return mRedeemMessage;
    }

    public void setRedeemMessage(DkCloudRedeemBenefit redeemMessage) {
        mRedeemMessage = redeemMessage;
    }
}
