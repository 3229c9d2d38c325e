package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A push message as the push service delivers it: its id, when it was sent, and its content.
 */
public class DkCloudMessageInfo {
    public String mMessageId = "";
    public long mSendTime = 0;
    public String mTitle = "";
    public String mContent = "";

    public static DkCloudMessageInfo fromJson(JSONObject json) {
        DkCloudMessageInfo info = new DkCloudMessageInfo();
        info.mMessageId = json.optString("id");
        info.mSendTime = json.optLong("time");
        info.mTitle = json.optString("title");
        info.mContent = json.optString("content");
        return info;
    }
}
