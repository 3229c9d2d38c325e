package com.evlerio.reader.ui.general;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.evlerio.core.ui.ScrollListener;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.WebpageView;

/**
 * A web view that tells its scrolling to a {@link ScrollListener}: a drag, a fling or a move by code.
 * Dragged down at its top, it pulls its content down from under a header of pullDownHeight.
 */
public class WebView extends WebpageView implements Scrollable {
    /** Where the pulled-down content stands: not pulled, pulled less than the header, sliding to it, at it. */
    public enum PullDownHeaderState {
        HIDDEN, PULLING, DOCKING, DOCKED
    }

    private ScrollState mScrollState = ScrollState.IDLE;
    private ScrollListener mScrollListener = null;
    private boolean mPullDownEnabled = false;
    private OverScrollMode mVerticalOverScrollMode = null;
    private int mPullDownHeight = 0;
    private float mLastY = 0;

    public WebView(Context context) {
        super(context);
    }

    public void setOnScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    public boolean isPullDownRefreshEnabled() {
        return mPullDownEnabled;
    }

    public void setPullDownRefreshEnabled(boolean enabled) {
        mPullDownEnabled = enabled;
    }

    /** NEVER keeps the content from being pulled down past its top. */
    public void setVerticalOverScrollMode(OverScrollMode mode) {
        mVerticalOverScrollMode = mode;
    }

    protected void setPullDownHeight(int height) {
        mPullDownHeight = height;
    }

    public PullDownHeaderState getPullDownHeaderState() {
        if (getScrollY() >= 0) {
            return PullDownHeaderState.HIDDEN;
        }
        return -getScrollY() >= mPullDownHeight ? PullDownHeaderState.DOCKED : PullDownHeaderState.PULLING;
    }

    @Override
    public ScrollState getScrollState() {
        return mScrollState;
    }

    @Override
    public Rect getViewportBounds() {
        return new Rect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
    }

    /** The content's height in pixels. */
    public int getContentPixelHeight() {
        return Math.round(getContentHeight() * getResources().getDisplayMetrics().density);
    }

    /** Scrolls the content to y, within its bounds; animated it counts as a fling. */
    public void scrollContentTo(int y, boolean animated) {
        int bottom = Math.max(0, getContentPixelHeight() - getHeight());
        if (animated) {
            setScrollState(ScrollState.FLING);
        }
        scrollTo(getScrollX(), Math.max(0, Math.min(y, bottom)));
        if (animated) {
            setScrollState(ScrollState.IDLE);
        }
    }

    protected void setScrollState(ScrollState state) {
        if (state != mScrollState) {
            ScrollState old = mScrollState;
            mScrollState = state;
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(this, old, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                setScrollState(ScrollState.DRAG);
                int dy = Math.round(mLastY - event.getY());
                mLastY = event.getY();
                if (mPullDownEnabled && mVerticalOverScrollMode != OverScrollMode.NEVER && getScrollY() + dy < 0) {
                    // Pulled down at the top: the content follows at half the finger's pace.
                    scrollTo(getScrollX(), getScrollY() + (getScrollY() < 0 || dy < 0 ? dy / 2 : dy));
                } else {
                    scrollContentTo(getScrollY() + dy, false);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(ScrollState.IDLE);
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(this, mScrollState != ScrollState.IDLE);
        }
    }
}
