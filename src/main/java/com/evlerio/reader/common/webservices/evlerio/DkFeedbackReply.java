package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A reply in a feedback thread: who wrote it, when (seconds), its text, its post id (which a reply
 * to it names as parent) and its position in the thread (from 1).
 */
public class DkFeedbackReply {
    public String mUserId = "";
    public long mDateLine = 0;
    public String mMessage = "";
    public String mPId = "";
    public int mPosition = 0;

    static DkFeedbackReply fromJson(JSONObject json) {
        DkFeedbackReply reply = new DkFeedbackReply();
        reply.mUserId = json.optString("user_id");
        reply.mDateLine = json.optLong("dateline");
        reply.mMessage = json.optString("message");
        reply.mPId = json.optString("pid");
        reply.mPosition = json.optInt("position");
        return reply;
    }
}
