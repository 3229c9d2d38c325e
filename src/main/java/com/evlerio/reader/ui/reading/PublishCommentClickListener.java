/*
 * Publishes the edited comment on tap. It reads the current draft from CommentView.stateHolder and
 * the score and text from the editor, hides the keyboard, and hands everything to CommentManager
 * with a PublishCommentCallback.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.readercore.ReaderStrings;
import com.evlerio.reader.domain.comment.CommentManager;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.reader.ui.general.ReaderUi;

class PublishCommentClickListener implements View.OnClickListener {
    final CommentView host;

    PublishCommentClickListener(CommentView commentView) {
        host = commentView;
    }

    @Override
    public void onClick(View v) {
        // Taps before a draft has loaded do nothing.
        if (CommentView.stateHolder.hasValue()) {
            CommentDraft state = (CommentDraft) CommentView.stateHolder.getValue();
            // The score is truncated to int. Anything below 1 counts as no rating: a toast asks
            // for one and nothing is sent.
            int score = (int) host.scoreView.getScore();
            if (score < 1) {
                DkToast.makeText(host.getContext(), ReaderStrings.store_comment__publish_comment_view__rating_null, 0).show();
            } else {
                String content = host.commentEdit.getText().toString();
                ReaderUi.hideSoftInput(host.getContext(), host);
                CommentManager.get().publishComment(host.book.getBookId(), score, state.comment.commentId, content, new PublishCommentCallback(this, state, score, content));
            }
        }
    }
}
