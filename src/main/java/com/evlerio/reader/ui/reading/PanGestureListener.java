/*
 * Pan listener for the slide show that acts only while the frame is zoomed in past scale 1. The
 * first pan with a single pointer only switches the handler to panning and intercepting. Later
 * pans scroll the frame by the pan's second point, truncated to whole pixels.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.core.ui.PanListener;
import com.evlerio.core.ui.GestureHandler;

class PanGestureListener implements PanListener {
    final ReadingGestureHandler handler;
    /**
     * The event current when the listener was created; it is used only to count pointers.
     */
    final MotionEvent event;

    PanGestureListener(ReadingGestureHandler readingGestureHandler, MotionEvent motionEvent) {
        this.handler = readingGestureHandler;
        this.event = motionEvent;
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
    public void onPan(GestureHandler gesture, View view, PointF pointF, PointF pointF2) {
        if (Float.compare(this.handler.pageView.frameView.getFrameScale(), 1.0f) > 0) {
            if (this.handler.panning) {
                this.handler.pageView.frameView.scrollFrameBy((int) pointF2.x, (int) pointF2.y, false);
            } else if (this.event.getPointerCount() < 2) {
                this.handler.panning = true;
                this.handler.setIntercepting(true);
            }
        }
    }
}
