package com.evlerio.reader.ui.store.comment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A score of 0 to 5 stars; a tap on a star sets the score to it.
 */
public class DkCommentScoreView extends LinearLayout {
    public static final int MAX_SCORE = 5;
    private int mScore = 0;
    private ScoreChangeListener mListener = null;

    public DkCommentScoreView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= MAX_SCORE; i++) {
            TextView star = new TextView(context);
            star.setTextSize(24);
            star.setGravity(Gravity.CENTER);
            star.setContentDescription(String.valueOf(i));
            star.setOnClickListener(new StarClickListener(this, i));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showScore();
    }

    public void setScoreChangeListener(ScoreChangeListener listener) {
        mListener = listener;
    }

    public float getScore() {
        return mScore;
    }

    public void setScore(int score) {
        setScore(score, false);
    }

    void setScore(int score, boolean fromUser) {
        if (fromUser && mListener != null && mListener.onScoreTouched(this, false)) {
            return;
        }
        mScore = Math.max(0, Math.min(MAX_SCORE, score));
        showScore();
        if (mListener != null) {
            mListener.onScoreChanged(this, mScore, fromUser);
        }
    }

    private void showScore() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            star.setText(i < mScore ? "★" : "☆");
            star.setTextColor(i < mScore ? Color.rgb(255, 160, 0) : Color.GRAY);
        }
    }

    static class StarClickListener implements View.OnClickListener {
        final DkCommentScoreView view;
        final int score;

        StarClickListener(DkCommentScoreView view, int score) {
            this.view = view;
            this.score = score;
        }

        @Override
        public void onClick(View star) {
            view.setScore(score, true);
        }
    }
}
