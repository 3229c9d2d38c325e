package com.evlerio.reader.ui.store.comment;

public interface ScoreChangeListener {
    /** A touch on the score; true keeps the score from changing. */
    boolean onScoreTouched(DkCommentScoreView view, boolean isLong);

    void onScoreChanged(DkCommentScoreView view, int score, boolean fromUser);
}
