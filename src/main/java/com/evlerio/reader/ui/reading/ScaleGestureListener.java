/*
 * Pinch listener. Each scale step zooms the frame by the step factor around the focus point and
 * marks the handler scaled, intercepting and consumed. Because of the scaled flag, the handler
 * restores the frame on touch-up and the swipe listener flings instead of turning pages.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.ScaleListener;

class ScaleGestureListener implements ScaleListener {
    final ReadingGestureHandler handler;

    ScaleGestureListener(ReadingGestureHandler readingGestureHandler) {
        this.handler = readingGestureHandler;
    }

    @Override
    public void onTouchDown(View view, PointF pointF) {
    }

    @Override
    public void onTouchUp(View view, PointF pointF) {
    }

    @Override
    public void onTouchCancel(View view, PointF pointF) {
    }

    @Override
    public void onScale(GestureHandler gesture, View view, PointF pointF, float f) {
        this.handler.scaled = true;
        // The focus point is truncated to whole pixels.
        this.handler.pageView.frameView.zoomBy(new Point((int) pointF.x, (int) pointF.y), f);
        this.handler.setIntercepting(true);
        this.handler.setConsumed(true);
    }
}
