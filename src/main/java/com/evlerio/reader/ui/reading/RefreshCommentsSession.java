/*
 * Refetches only the comment summary for the view's current book id. If the draft is still current
 * and the call returned code 0, it stores the summary and redraws the summary, the user's comment
 * and the rest of the view.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.CommentSummary;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;

class RefreshCommentsSession extends WebSession {
    final CommentDraft state;
    WebResult<CommentSummary> mInfo = new WebResult<>();
    final CommentView host;

    RefreshCommentsSession(CommentView commentView, SessionConfig config, CommentDraft commentDraft) {
        super(config);
        host = commentView;
        state = commentDraft;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.mInfo = new StoreApi(this, state.account).queryCommentSummary(host.newBookId);
    }

    @Override
    protected void onSessionSucceeded() {
        // A stale draft or a non-zero code leaves the view unchanged.
        if (CommentView.stateHolder.holds(state) && this.mInfo.code == 0) {
            state.detail = this.mInfo.value;
            CommentView.stateHolder.setValue(state);
            host.showSummary(state);
            host.showMyComment(state);
            host.updateViews();
        }
    }

    /**
     * Failures are ignored, and the view keeps its previous summary.
     */
    @Override
    protected void onSessionFailed() {
    }
}
