/*
 * Result handler for a comment publish. It carries the draft, score and text captured at tap time
 * and applies them only while that draft is still the one held by CommentView.stateHolder. An
 * outdated view is reloaded instead, after both success and error.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.common.webservices.evlerio.UserComment;
import com.evlerio.reader.domain.comment.PublishCommentListener;
import com.evlerio.reader.ui.general.DkToast;

class PublishCommentCallback implements PublishCommentListener {
    final CommentDraft state;
    final String text;
    final int score;
    final PublishCommentClickListener host;

    PublishCommentCallback(PublishCommentClickListener publishCommentClickListener, CommentDraft commentDraft, int i, String str) {
        host = publishCommentClickListener;
        state = commentDraft;
        score = i;
        text = str;
    }

    @Override
    public void onPublishOk(UserComment info) {
        if (host.host.isOutdated()) {
            host.host.reload();
        } else if (CommentView.stateHolder.holds(state)) {
            // Nothing changed: just switch back from the editor to the published comment.
            if (state.score == score && state.comment.content.equals(text)) {
                host.host.commentPanel.setVisibility(0);
                host.host.editPanel.setVisibility(8);
                return;
            }
            state.score = score;
            state.comment.userInfo.copy(info.userInfo);
            state.comment.content = text;
            // A zero publish time marks a new comment, so the current time in seconds is stored;
            // for example, 12,345 ms becomes 12.
            if (state.comment.getPublishTime() == 0) {
                state.comment.setPublishTime(System.currentTimeMillis() / 1000);
            }
            // Scores above 3 record the advanced-action time in milliseconds.
            if (score > 3) {
                ReaderEnv.get().setAdvancedActionTime(System.currentTimeMillis());
            }
            host.host.showMyComment(state);
        }
    }

    @Override
    public void onPublishError(String result) {
        if (host.host.isOutdated()) {
            host.host.reload();
        } else if (CommentView.stateHolder.holds(state)) {
            // An error that arrives after the draft was replaced is dropped silently.
            DkToast.makeText(host.host.getContext(), result, 0).show();
        }
    }
}
