/*
 * Web session that fills a CommentDraft in the background: the new book id if the view lacks one,
 * the user's own comment and score, the comment summary and the related books. It then publishes
 * the draft through the static CommentView.stateHolder. The holder captured at creation acts as a
 * generation token, so if a newer load has replaced stateHolder, this result is dropped. Failure
 * publishes the draft too, so the view gets whatever fields were filled before the error.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.common.webservices.evlerio.CommentService;
import com.evlerio.reader.common.webservices.evlerio.CommentSummary;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.common.webservices.evlerio.UserComment;

import java.util.LinkedList;

class LoadCommentDataSession extends WebSession {
    final ValueHolder holder;
    final CommentDraft state;
    final CommentView host;

    LoadCommentDataSession(CommentView commentView, SessionConfig config, CommentDraft commentDraft, ValueHolder stateHolder) {
        super(config);
        host = commentView;
        state = commentDraft;
        holder = stateHolder;
    }

    @Override
    protected void onSessionTry() throws Exception {
        if (host.newBookId == null) {
            BookUploadApi uploadApi = new BookUploadApi(this, null);
            // The id is stored on the shared CommentView, so later sessions and listeners reuse it
            // instead of querying again.
            host.newBookId = uploadApi.queryNewBookId(state.book.getBookId()).value;
        }
        // With an empty account no comment is queried, and score 0 plus a blank comment replace
        // the -1 default.
        if (!state.account.isEmpty()) {
            WebResult result = new CommentService(this, state.account).queryComment(host.newBookId);
            state.score = ((UserComment) result.value).score;
            state.comment = (UserComment) result.value;
        } else {
            state.score = 0;
            state.comment = new UserComment();
        }
        StoreApi storeApi = new StoreApi(this, state.account);
        if (host.readingFeature.isCommentSummaryEnabled()) {
            WebResult result = storeApi.queryCommentSummary(host.newBookId);
            // A non-zero code keeps the draft's existing summary; the same holds for the
            // related-book list below.
            if (result.code == 0) {
                state.detail = (CommentSummary) result.value;
            }
        }
        if (state.book.isStoreBook()) {
            // Store books ask for 6 related books when serial and 2 otherwise; every other book
            // asks for 1.
            WebResult result = storeApi.queryRelatedBooks(host.book.getBookId(), host.book.isSerial() ? 6 : 2);
            if (result.code == 0) {
                state.replies = (LinkedList) result.value;
            }
        } else {
            WebResult result = storeApi.queryRelatedBooks(host.book.getBookId(), 1);
            if (result.code == 0) {
                state.replies = (LinkedList) result.value;
            }
        }
    }

    @Override
    protected void onSessionSucceeded() {
        // Results are applied only while this session's holder is still the current one.
        if (CommentView.stateHolder == holder) {
            CommentView.stateHolder.setValue(state);
            CommentView.notifyStateLoaded();
        }
    }

    @Override
    protected void onSessionFailed() {
        if (CommentView.stateHolder == holder) {
            CommentView.stateHolder.setValue(state);
            CommentView.notifyStateLoaded();
        }
    }
}
