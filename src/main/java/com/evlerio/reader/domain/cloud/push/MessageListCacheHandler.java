package com.evlerio.reader.domain.cloud.push;

import com.evlerio.reader.common.cache.ListCacheHelper;
import com.evlerio.reader.common.webservices.evlerio.DkCloudMessageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * The JSON form of push messages and of their DkCloudPushMessagesInfo in the message list cache.
 */
class MessageListCacheHandler extends ListCacheHelper<DkCloudPushMessage> {
    @Override
    public String getItemId(DkCloudPushMessage item) {
        return item.getCloudId();
    }

    @Override
    public JSONObject serializeItem(DkCloudPushMessage item) throws JSONException {
        DkCloudMessageInfo info = item.getInfo();
        return new JSONObject().put("id", info.mMessageId).put("time", info.mSendTime).put("title", info.mTitle)
                .put("content", info.mContent).put("mi_id", item.getMiServerMsgId()).put("direct", item.getIsDirect())
                .put("received", item.getReceivedDate().getTime()).put("reported", item.getIsReportMiServer());
    }

    @Override
    public DkCloudPushMessage deserializeItem(JSONObject json) {
        return new DkCloudPushMessage(json.optString("mi_id"), json.optBoolean("direct"), DkCloudMessageInfo.fromJson(json),
                new Date(json.optLong("received")), json.optBoolean("reported"));
    }

    @Override
    public Object newInfo() {
        return new MessageListCache.DkCloudPushMessagesInfo();
    }

    @Override
    public JSONObject serializeInfo(Object info) throws JSONException {
        MessageListCache.DkCloudPushMessagesInfo messagesInfo = (MessageListCache.DkCloudPushMessagesInfo) info;
        return new JSONObject().put("init", messagesInfo.mInit).put("legacy", messagesInfo.mFromLegacyStore)
                .put("unread_account", new JSONArray(messagesInfo.mUnreadAccountMessageIds))
                .put("unread_broadcast", new JSONArray(messagesInfo.mUnreadBroadcastMessageIds))
                .put("unreported", new JSONArray(messagesInfo.mUnReportMessageIds));
    }

    @Override
    public Object deserializeInfo(JSONObject json) {
        MessageListCache.DkCloudPushMessagesInfo info = new MessageListCache.DkCloudPushMessagesInfo();
        info.mInit = json.optBoolean("init");
        info.mFromLegacyStore = json.optBoolean("legacy");
        info.mUnreadAccountMessageIds = strings(json.optJSONArray("unread_account"));
        info.mUnreadBroadcastMessageIds = strings(json.optJSONArray("unread_broadcast"));
        info.mUnReportMessageIds = strings(json.optJSONArray("unreported"));
        return info;
    }

    private static String[] strings(JSONArray array) {
        String[] values = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }
}
