package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.evlerio.DkStoreRedeemBenefitInfo;

/**
 * What came with a gift book: who gave it and the note they wrote.
 */
public class DkCloudRedeemBenefit {
    public static class Giver {
        public final String mUserId;
        public final String mNickName;

        Giver(String userId, String nickName) {
            mUserId = userId;
            mNickName = nickName;
        }
    }

    private final Giver mGiver;
    private final String mMessage;

    public DkCloudRedeemBenefit(DkStoreRedeemBenefitInfo info) {
        mGiver = new Giver(info.mGiverId, info.mGiverNickName);
        mMessage = info.mMessage;
    }

    public Giver getGiver() {
        return mGiver;
    }

    public String getMessage() {
        return mMessage;
    }
}
