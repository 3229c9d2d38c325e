package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;

import org.json.JSONObject;

/**
 * The comment service: the account's own comment on a book, publishing one, and error reports.
 */
public class CommentService extends WebService {
    public CommentService(WebSession session, Account account) {
        super(session, account);
    }

    /** The account's comment on the book; an empty one (score 0) if it has none. */
    public WebResult<UserComment> queryComment(String bookId) throws Exception {
        JSONObject json = readJson(execute(buildRequest(false, ServiceUrls.get().getBaseUrl() + "/comment/mine", "book_id", bookId)));
        WebResult<UserComment> result = result(json);
        result.value = UserComment.fromJson(json.optJSONObject("comment"));
        return result;
    }

    /** Publishes the score (1 to 5) and text, replacing the comment of the id if there is one. */
    public WebResult<UserComment> publishComment(String bookId, int score, String commentId, String content) throws Exception {
        JSONObject json = readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/comment/publish",
                "book_id", bookId, "score", String.valueOf(score), "comment_id", commentId, "content", content)));
        WebResult<UserComment> result = result(json);
        if (result.code == 0) {
            result.value = UserComment.fromJson(json.optJSONObject("comment"));
        }
        return result;
    }

    /** Sends an error report on the book's page. */
    public WebResult<Void> submitReport(String bookId, String page, String text) throws Exception {
        return result(readJson(execute(buildRequest(true, ServiceUrls.get().getBaseUrl() + "/comment/report",
                "book_id", bookId, "page", page, "content", text))));
    }

    private static <T> WebResult<T> result(JSONObject json) {
        WebResult<T> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        return result;
    }
}
