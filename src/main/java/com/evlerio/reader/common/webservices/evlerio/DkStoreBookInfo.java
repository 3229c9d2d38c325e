package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A store book as the services send it.
 */
public class DkStoreBookInfo {
    public String mBookUuid = "";
    public String mTitle = "";

    public static DkStoreBookInfo fromJson(JSONObject json) {
        DkStoreBookInfo info = new DkStoreBookInfo();
        info.mBookUuid = json.optString("book_id");
        info.mTitle = json.optString("title");
        return info;
    }
}
