package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detects a swipe: one finger that goes up at least the minimum distance from where it went
 * down, mostly along one axis; heard with its mean velocity.
 */
public class SwipeGesture extends GestureHandler {
    private int mMinDistance = 0;
    private final PointF mDown = new PointF();
    private long mDownTime = 0;

    public void setMinDistance(int distance) {
        mMinDistance = distance;
    }

    public void reset(View view, boolean full) {
        setDetecting(true);
    }

    public void detect(View view, MotionEvent event, boolean intercepted, SwipeListener listener) {
        PointF at = new PointF(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDown.set(at);
            mDownTime = event.getEventTime();
            listener.onTouchDown(view, at);
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger makes it a pinch, not a swipe.
            setDetecting(false);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            listener.onTouchUp(view, at);
            float dx = at.x - mDown.x;
            float dy = at.y - mDown.y;
            if (Math.hypot(dx, dy) >= mMinDistance) {
                float seconds = Math.max(1, event.getEventTime() - mDownTime) / 1000f;
                PointF velocity = Math.abs(dx) >= Math.abs(dy) ? new PointF(dx / seconds, 0) : new PointF(0, dy / seconds);
                listener.onSwipe(this, view, new PointF(mDown.x, mDown.y), velocity);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            listener.onTouchCancel(view, at);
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
