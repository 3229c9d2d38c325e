/*
 * Gesture handler for cartoon pages that acts only while no slide show is showing. On touch-down
 * it looks up the frame under the finger. When a frame is hit, it holds the gesture and feeds
 * events to a tap detector whose listener opens the slide show at that frame. A touch on no frame
 * stops detection for the gesture.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.evlerio.core.ui.GestureState;
import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.TapGesture;

public class CartoonGestureHandler extends GestureHandler {
    final ReadingPageView pageView;
    private final TapGesture tapGesture = new TapGesture(2);
    /**
     * Set only on touch-down and read by CartoonGestureListener; later events of the same gesture
     * reuse it.
     */
    Pair<DocPageView, Integer> hitFrame = null;

    public CartoonGestureHandler(ReadingPageView readingPageView) {
        this.pageView = readingPageView;
    }

    @Override
    protected void onViewStateChanged(View view, boolean reset) {
        // The detector gets a full reset when the caller asks for one or when it has already
        // stopped detecting.
        boolean fullReset = reset || !this.tapGesture.isDetecting();
        this.tapGesture.reset(view, fullReset);
    }

    @Override
    protected void onTouchEvent(View view, MotionEvent motionEvent, boolean intercepted, GestureState state) {
        if (!this.pageView.readerFeature.getSlideShow().isShowing() && isDetecting() && !isHolding() && this.tapGesture.isDetecting()) {
            // 0 is ACTION_DOWN, so the frame lookup runs once per gesture.
            if (motionEvent.getAction() == 0) {
                this.hitFrame = this.pageView.readerFeature.findFrameAt(new Point((int) motionEvent.getX(), (int) motionEvent.getY()));
            }
            if (this.hitFrame != null) {
                setHolding(true);
                this.tapGesture.detect(view, motionEvent, intercepted, new CartoonGestureListener(this));
                return;
            }
            setDetecting(false);
        }
    }
}
