package com.evlerio.reader.domain.social.message;

import com.evlerio.reader.common.cache.ListCacheHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps social messages in their JSON as the service sent it (handed in by putJsonObjects before
 * they are inserted), and the cache's DkMessagesInfo.
 */
class MessageListCacheHelper extends ListCacheHelper<MessageItem> {
    private final Map<String, JSONObject> jsonObjects = new HashMap<>();

    void putJsonObjects(HashMap<String, JSONObject> objects) {
        jsonObjects.putAll(objects);
    }

    @Override
    public String getItemId(MessageItem item) {
        return item.messageId;
    }

    @Override
    public JSONObject serializeItem(MessageItem item) throws JSONException {
        JSONObject json = jsonObjects.remove(item.messageId);
        return json != null ? json : new JSONObject().put("id", item.messageId).put("type", item.messageType)
                .put("time", item.createTime).put("sender", item.senderName).put("content", item.content);
    }

    @Override
    public MessageItem deserializeItem(JSONObject json) throws JSONException {
        return MessageTexts.parseMessage(json);
    }

    @Override
    public Object newInfo() {
        return new DkMessagesManager.DkMessagesInfo();
    }

    @Override
    public JSONObject serializeInfo(Object info) throws JSONException {
        DkMessagesManager.DkMessagesInfo messagesInfo = (DkMessagesManager.DkMessagesInfo) info;
        return new JSONObject().put("unread", new JSONArray(messagesInfo.mUnreadMessageIds))
                .put("unread_threshold", messagesInfo.mUnreadThreshold).put("read_threshold", messagesInfo.mReadThreshold);
    }

    @Override
    public Object deserializeInfo(JSONObject json) {
        DkMessagesManager.DkMessagesInfo info = new DkMessagesManager.DkMessagesInfo();
        JSONArray unread = json.optJSONArray("unread");
        info.mUnreadMessageIds = new String[unread == null ? 0 : unread.length()];
        for (int i = 0; i < info.mUnreadMessageIds.length; i++) {
            info.mUnreadMessageIds[i] = unread.optString(i);
        }
        info.mUnreadThreshold = json.optString("unread_threshold");
        info.mReadThreshold = json.optString("read_threshold");
        return info;
    }
}
