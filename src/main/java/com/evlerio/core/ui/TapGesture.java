package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Detects a run of taps (touches that go down and up without moving past the slop): it triggers
 * when the touch that makes the given count goes up, and not for a run of more taps.
 */
public class TapGesture extends GestureHandler {
    private static final int TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private final int mTaps;
    private int mCount = 0;
    private long mLastDown = 0;
    private final PointF mDown = new PointF();
    private boolean mMoved = false;
    private boolean mUp = false;

    public TapGesture(int taps) {
        mTaps = taps;
    }

    /** Between the taps of a run that is not yet complete. */
    public boolean isTapPending() {
        return mUp && mCount > 0 && mCount < mTaps;
    }

    public void reset(View view, boolean full) {
        setDetecting(true);
        if (full) {
            mCount = 0;
            mLastDown = 0;
        }
    }

    public void detect(View view, MotionEvent event, boolean intercepted, TapListener listener) {
        PointF at = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getEventTime() - mLastDown > TAP_TIMEOUT) {
                    mCount = 0;
                }
                mCount++;
                mLastDown = event.getEventTime();
                mDown.set(at);
                mMoved = false;
                mUp = false;
                listener.onTouchDown(view, at);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(at.x - mDown.x, at.y - mDown.y) > getTouchSlop(view)) {
                    mMoved = true;
                    mCount = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                mUp = true;
                listener.onTouchUp(view, at);
                if (!mMoved && mCount == mTaps) {
                    listener.onGestureTriggered(this, view, at, mCount);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mCount = 0;
                listener.onTouchCancel(view, at);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onViewStateChanged(View view, boolean reset) {
        reset(view, reset);
    }

    @Override
    protected void onTouchEvent(View view, MotionEvent event, boolean intercepted, GestureState state) {
    }
}
