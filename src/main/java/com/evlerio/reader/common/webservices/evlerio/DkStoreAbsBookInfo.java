package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A store book as a list shows it: its id, title, authors and cover.
 */
public class DkStoreAbsBookInfo {
    public String mBookUuid = "";
    public String mTitle = "";
    public String mAuthors = "";
    public String mCoverUri = "";

    public static DkStoreAbsBookInfo fromJson(JSONObject json) {
        DkStoreAbsBookInfo info = new DkStoreAbsBookInfo();
        info.read(json);
        return info;
    }

    void read(JSONObject json) {
        mBookUuid = json.optString("book_id");
        mTitle = json.optString("title");
        mAuthors = json.optString("authors");
        mCoverUri = json.optString("cover");
    }
}
