/*
 * Forwards every rating change from the score widget to CommentView.onScoreChanged, whether or not
 * the user made it.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.ui.store.comment.DkCommentScoreView;
import com.evlerio.reader.ui.store.comment.ScoreChangeListener;

class CommentScoreListener implements ScoreChangeListener {
    final CommentView host;

    CommentScoreListener(CommentView commentView) {
        host = commentView;
    }

    @Override
    public boolean onScoreTouched(DkCommentScoreView score, boolean isLong) {
        // Returns false for every touch, short or long, without acting on it.
        return false;
    }

    @Override
    public void onScoreChanged(DkCommentScoreView score, int nowScore, boolean fromUser) {
        host.onScoreChanged(nowScore);
    }
}
