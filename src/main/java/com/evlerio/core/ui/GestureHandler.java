package com.evlerio.core.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The base of a view's touch gesture handlers: a view feeds each touch event to {@link #feed}; the
 * handler detects its gestures until it stops detecting, may hold the touch against the other
 * handlers, and says whether it consumed the event.
 */
public abstract class GestureHandler {
    private boolean mDetecting = true;
    private boolean mHolding = false;
    private boolean mConsumed = false;
    private boolean mIntercepting = false;

    /** Feeds one touch event; a new touch first resets the handler. Returns whether it was consumed. */
    public boolean feed(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDetecting = true;
            mIntercepting = false;
            onViewStateChanged(view, false);
        }
        // Holding keeps the handlers after this one from the current event only.
        mHolding = false;
        mConsumed = false;
        if (mDetecting) {
            onTouchEvent(view, event, false, new GestureState());
        }
        return mConsumed;
    }

    /** Resets the handler and every gesture fully. */
    public void reset(View view) {
        mDetecting = true;
        mHolding = false;
        onViewStateChanged(view, true);
    }

    protected abstract void onViewStateChanged(View view, boolean reset);

    protected abstract void onTouchEvent(View view, MotionEvent event, boolean intercepted, GestureState state);

    public boolean isDetecting() {
        return mDetecting;
    }

    public void setDetecting(boolean detecting) {
        mDetecting = detecting;
    }

    public boolean isHolding() {
        return mHolding;
    }

    public void setHolding(boolean holding) {
        mHolding = holding;
    }

    public boolean isConsumed() {
        return mConsumed;
    }

    public void setConsumed(boolean consumed) {
        mConsumed = consumed;
    }

    public boolean isIntercepting() {
        return mIntercepting;
    }

    public void setIntercepting(boolean intercepting) {
        mIntercepting = intercepting;
    }

    public static int dipToPixels(View view, int dip) {
        return ViewUtils.dip2px(view.getContext(), dip);
    }

    public static int getTouchSlop(View view) {
        return ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }
}
