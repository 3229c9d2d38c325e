package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * A reader's comment on a book: the score (0 when none), the text, its id on the server and who
 * wrote it when.
 */
public class UserComment {
    public int score = 0;
    public String content = "";
    public String commentId = "";
    public final UserInfo userInfo = new UserInfo();
    private long mPublishTime = 0;

    /** Who wrote a comment. */
    public static class UserInfo {
        public String userId = "";
        public String nickName = "";

        public void copy(UserInfo other) {
            userId = other.userId;
            nickName = other.nickName;
        }
    }

    /** When it was published, in seconds since 1970; 0 if not yet. */
    public long getPublishTime() {
        return mPublishTime;
    }

    public void setPublishTime(long seconds) {
        mPublishTime = seconds;
    }

    static UserComment fromJson(JSONObject json) {
        UserComment comment = new UserComment();
        if (json != null) {
            comment.score = json.optInt("score");
            comment.content = json.optString("content");
            comment.commentId = json.optString("comment_id");
            comment.userInfo.userId = json.optString("user_id");
            comment.userInfo.nickName = json.optString("nick_name");
            comment.mPublishTime = json.optLong("publish_time");
        }
        return comment;
    }
}
