package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A store book as the services send it: a list's fields, its summary, price and whether it is an audio book.
 */
public class DkStoreBookInfo extends DkStoreAbsBookInfo {
    public String mSummary = "";
    public int mPrice = 0;
    public boolean mAudio = false;

    public static DkStoreBookInfo fromJson(JSONObject json) {
        DkStoreBookInfo info = new DkStoreBookInfo();
        info.read(json);
        info.mSummary = json.optString("summary");
        info.mPrice = json.optInt("price");
        info.mAudio = json.optBoolean("audio");
        return info;
    }
}
