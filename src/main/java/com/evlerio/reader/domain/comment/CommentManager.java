package com.evlerio.reader.domain.comment;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.CommentService;
import com.evlerio.reader.common.webservices.evlerio.UserComment;
import com.evlerio.reader.domain.account.AccountManager;

/**
 * Publishes the signed-in reader's comments on books to the comment service.
 */
public class CommentManager {
    private static final CommentManager sInstance = new CommentManager();

    private CommentManager() {
    }

    public static CommentManager get() {
        return sInstance;
    }

    /** Sends the score and text (replacing the comment of the id, if any); the listener hears the outcome on the main thread. */
    public void publishComment(String bookId, int score, String commentId, String text, PublishCommentListener listener) {
        new PublishSession(bookId, score, commentId, text, listener).open();
    }

    static class PublishSession extends WebSession {
        final String bookId;
        final int score;
        final String commentId;
        final String text;
        final PublishCommentListener listener;
        WebResult<UserComment> result = new WebResult<>();

        PublishSession(String bookId, int score, String commentId, String text, PublishCommentListener listener) {
            this.bookId = bookId;
            this.score = score;
            this.commentId = commentId;
            this.text = text;
            this.listener = listener;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new CommentService(this, AccountManager.get().getAccount()).publishComment(bookId, score, commentId, text);
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0) {
                listener.onPublishOk(result.value);
            } else {
                listener.onPublishError(result.message);
            }
        }

        @Override
        protected void onSessionFailed() {
            listener.onPublishError(getErrorMessage());
        }
    }
}
