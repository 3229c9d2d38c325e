package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * What readers make of a book: how many scored and commented it and its mean score.
 */
public class CommentSummary {
    public int scoreCount = 0;
    public int commentCount = 0;
    public float score = 0f;

    static CommentSummary fromJson(JSONObject json) {
        CommentSummary summary = new CommentSummary();
        summary.scoreCount = json.optInt("score_count");
        summary.commentCount = json.optInt("comment_count");
        summary.score = (float) json.optDouble("score", 0);
        return summary;
    }
}
