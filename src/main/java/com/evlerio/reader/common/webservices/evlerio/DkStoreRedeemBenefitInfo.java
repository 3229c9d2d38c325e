package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A gift's redeem benefit as the redeem service sends it: who gave the book and the note they wrote.
 */
public class DkStoreRedeemBenefitInfo {
    public String mGiverId = "";
    public String mGiverNickName = "";
    public String mMessage = "";

    public static DkStoreRedeemBenefitInfo fromJson(JSONObject json) {
        DkStoreRedeemBenefitInfo info = new DkStoreRedeemBenefitInfo();
        info.mGiverId = json.optString("giver_id");
        info.mGiverNickName = json.optString("giver_name");
        info.mMessage = json.optString("message");
        return info;
    }
}
