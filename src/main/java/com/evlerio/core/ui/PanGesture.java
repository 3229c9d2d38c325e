package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detects a pan: once the finger has moved past the slop, each move is heard with its delta.
 */
public class PanGesture extends GestureHandler {
    private int mTouchSlop = 0;
    private final PointF mDown = new PointF();
    private final PointF mLast = new PointF();
    private boolean mPanning = false;

    public void setTouchSlop(int slop) {
        mTouchSlop = slop;
    }

    public void reset(View view, boolean full) {
        setDetecting(true);
        mPanning = false;
    }

    public void detect(View view, MotionEvent event, boolean intercepted, PanListener listener) {
        PointF at = new PointF(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDown.set(at);
            mLast.set(at);
            mPanning = false;
            listener.onTouchDown(view, at);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!mPanning && Math.hypot(at.x - mDown.x, at.y - mDown.y) <= mTouchSlop) {
                return;
            }
            mPanning = true;
            PointF delta = new PointF(at.x - mLast.x, at.y - mLast.y);
            mLast.set(at);
            listener.onPan(this, view, new PointF(mDown.x, mDown.y), delta);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            listener.onTouchUp(view, at);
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
