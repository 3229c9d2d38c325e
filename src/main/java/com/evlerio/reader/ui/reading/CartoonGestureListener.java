/*
 * Tap listener for cartoon pages. If the handler recorded a hit frame, it tells the tips feature
 * about the cartoon gesture and starts the slide show at that frame. It then marks the handler
 * consumed and no longer detecting. The touch down, up and cancel callbacks do nothing.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.PointF;
import android.view.View;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.ui.GestureHandler;
import com.evlerio.core.ui.TapListener;
import com.evlerio.reader.ui.welcome.DkTipManager;
import com.evlerio.reader.ui.welcome.TipsFeature;

class CartoonGestureListener implements TapListener {
    final CartoonGestureHandler handler;

    CartoonGestureListener(CartoonGestureHandler cartoonGestureHandler) {
        this.handler = cartoonGestureHandler;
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
        if (this.handler.hitFrame != null) {
            ManagedContext.from(this.handler.pageView.getContext()).queryFeature(TipsFeature.class).onUserInput(this.handler.pageView.getContext(), DkTipManager.UserInput.READING_SHOW_CARTOON_GESTURE);
            // The slide show index comes from the hit page's drawable, which is given the integer
            // stored with the hit.
            this.handler.pageView.startSlideShow(this.handler.hitFrame.first.getPageDrawable().getFrameIndex(this.handler.hitFrame.second.intValue()));
            this.handler.setConsumed(true);
            this.handler.setDetecting(false);
        }
    }
}
