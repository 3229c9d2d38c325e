package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;

import org.json.JSONObject;

/**
 * The account's social messages (replies, likes, votes on its comments and notes), newest first.
 */
public class MessageWebService extends WebService {
    public MessageWebService(WebSession session, AccountHandle account) {
        super(session, account);
    }

    /** A page of the messages of the given types; extra tells whether more remain. */
    public WebResult<org.json.JSONArray> fetchMessages(int start, int count, int[] messageTypes) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/message/list",
                "start", String.valueOf(start), "count", String.valueOf(count), "types", join(messageTypes))));
        WebResult<org.json.JSONArray> result = read(json);
        result.value = json.optJSONArray("items");
        result.extra = String.valueOf(json.optBoolean("more"));
        return result;
    }

    /** Marks the messages of the given types read, up to and including the one given. */
    public WebResult<Void> markAsRead(String upToMessageId, int[] messageTypes) throws Exception {
        return read(readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/message/read",
                "up_to", upToMessageId, "types", join(messageTypes)))));
    }

    /** Deletes the messages by their ids, separated by commas. */
    public WebResult<Void> deleteMessages(String messageIds) throws Exception {
        return read(readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/message/delete",
                "ids", messageIds))));
    }

    private static String join(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            text.append(text.length() == 0 ? "" : ",").append(value);
        }
        return text.toString();
    }

    private static <T> WebResult<T> read(JSONObject json) {
        WebResult<T> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        return result;
    }
}
