/*
 * Swipe listener. A zoomed or pinched frame is flung using the swipe's second point. At scale 1 a
 * positive horizontal value slides to the previous page and a negative one to the next. Detection
 * ends after every swipe.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.PointF;
import android.view.View;

import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.SwipeListener;

class SwipeGestureListener implements SwipeListener {
    final ReadingGestureHandler handler;

    SwipeGestureListener(ReadingGestureHandler readingGestureHandler) {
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
    public void onSwipe(GestureHandler gesture, View view, PointF pointF, PointF pointF2) {
        // scaled also covers a pinch during this gesture that has since returned to exactly scale
        // 1.
        if (this.handler.scaled || Float.compare(this.handler.pageView.frameView.getFrameScale(), 1.0f) != 0) {
            this.handler.pageView.frameView.fling(pointF2.x, pointF2.y);
        } else if (pointF2.x > 0.0f) {
            this.handler.pageView.slideToPrev();
            this.handler.setConsumed(true);
        } else if (pointF2.x < 0.0f) {
            this.handler.pageView.slideToNext();
            this.handler.setConsumed(true);
        }
        this.handler.setDetecting(false);
    }
}
