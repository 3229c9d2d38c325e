package com.evlerio.reader.domain.social.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A social message: a reply, like, vote or tip on the account's comments, notes or feeds. Its
 * extra holds what its type tells more (FeedExtra, ReplyExtra, VoteExtra), else null.
 */
public class MessageItem {
    public String messageId = "";
    public int messageType = 0;
    public long createTime = 0;
    public String senderName = "";
    public String content = "";
    public Object extra = null;

    public static MessageItem fromJson(JSONObject json, ParseContext context) throws JSONException {
        MessageItem item = new MessageItem();
        item.messageId = json.getString("id");
        item.messageType = json.getInt("type");
        item.createTime = json.optLong("time");
        item.senderName = json.optString("sender");
        item.content = json.optString("content");
        JSONObject extra = json.optJSONObject("extra");
        if (item.messageType == 14) {
            item.extra = new FeedExtra(extra == null ? 0 : extra.optInt("feedType"));
        } else if (item.messageType == 17) {
            item.extra = new ReplyExtra(extra == null ? 0 : extra.optJSONObject("reply") == null ? 0
                    : extra.getJSONObject("reply").optInt("replyType"));
        } else if (item.messageType == 18) {
            item.extra = new VoteExtra(extra == null ? 0 : extra.optJSONObject("vote") == null ? 0
                    : extra.getJSONObject("vote").optInt("voteType"));
        }
        return item;
    }
}
