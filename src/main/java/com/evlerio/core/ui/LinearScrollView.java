package com.evlerio.core.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical scroll view that reports its drag/fling/idle state and viewport moves to a
 * {@link ScrollListener}.
 */
public class LinearScrollView extends ScrollView implements Scrollable {
    private static final long IDLE_DELAY = 100;
    private final Runnable mIdleCheck = new IdleCheck(this);
    private ScrollListener mScrollListener;
    private ScrollState mScrollState = ScrollState.IDLE;
    private boolean mTouching;

    public LinearScrollView(Context context) {
        this(context, null);
    }

    public LinearScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    public ScrollState getScrollState() {
        return mScrollState;
    }

    @Override
    public Rect getViewportBounds() {
        return new Rect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            postIdleCheck();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (mTouching) {
            setScrollState(ScrollState.DRAG);
        } else if (mScrollState != ScrollState.IDLE) {
            setScrollState(ScrollState.FLING);
        }
        postIdleCheck();
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, mScrollState != ScrollState.IDLE);
        }
    }

    private void postIdleCheck() {
        removeCallbacks(mIdleCheck);
        postDelayed(mIdleCheck, IDLE_DELAY);
    }

    final void onIdleCheck() {
        if (!mTouching) {
            setScrollState(ScrollState.IDLE);
        }
    }

    private void setScrollState(ScrollState state) {
        if (state == mScrollState) {
            return;
        }
        ScrollState oldState = mScrollState;
        mScrollState = state;
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(this, oldState, state);
        }
    }
}
