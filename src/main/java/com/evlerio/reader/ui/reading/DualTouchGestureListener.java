/*
 * Double-tap listener for the reading handler: a double tap exits the slide show and marks the
 * gesture consumed and no longer detecting. Touch down, up and cancel are ignored.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.PointF;
import android.view.View;

import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.TapListener;

class DualTouchGestureListener implements TapListener {
    final ReadingGestureHandler handler;

    DualTouchGestureListener(ReadingGestureHandler readingGestureHandler) {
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
    public void onGestureTriggered(GestureHandler gesture, View view, PointF pointF, int i) {
        // This only fires while a slide show is showing, because ReadingGestureHandler runs its
        // detectors only then.
        this.handler.pageView.readerFeature.getSlideShow().exit();
        this.handler.setDetecting(false);
        this.handler.setConsumed(true);
    }
}
