package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detects a pinch: while two fingers are down, each change of their distance by more than the
 * slop (then by at least the minimum step) is heard as a scale around their middle.
 */
public class ScaleGesture extends GestureHandler {
    private float mMinScaleStep = 0f;
    private int mScaleSlop = 0;
    private float mLastSpan = 0f;
    private boolean mScaling = false;

    public void setMinScaleStep(float step) {
        mMinScaleStep = step;
    }

    public void setScaleSlop(int slop) {
        mScaleSlop = slop;
    }

    public void reset(View view, boolean full) {
        setDetecting(true);
        mLastSpan = 0f;
        mScaling = false;
    }

    public void detect(View view, MotionEvent event, boolean intercepted, ScaleListener listener) {
        if (event.getPointerCount() < 2) {
            mLastSpan = 0f;
            return;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float span = (float) Math.hypot(dx, dy);
        PointF focus = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        if (mLastSpan <= 0f) {
            mLastSpan = span;
            return;
        }
        if (!mScaling && Math.abs(span - mLastSpan) <= mScaleSlop) {
            return;
        }
        float scale = span / mLastSpan;
        if (Math.abs(scale - 1f) >= mMinScaleStep) {
            mScaling = true;
            mLastSpan = span;
            listener.onScale(this, view, focus, scale);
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
