package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A book the store recommends beside another: its id, title and cover.
 */
public class CommentBook {
    private final String mBookUuid;
    public final String title;
    public final String cover;

    CommentBook(String bookUuid, String title, String cover) {
        mBookUuid = bookUuid;
        this.title = title;
        this.cover = cover;
    }

    public String getBookUuid() {
        return mBookUuid;
    }

    static CommentBook fromJson(JSONObject json) {
        return new CommentBook(json.optString("book_id"), json.optString("title"), json.optString("cover"));
    }
}
