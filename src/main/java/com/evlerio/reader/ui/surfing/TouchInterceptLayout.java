/*
 * Frame layout that hands touch handling to the surfing controller's touchHandler, except that
 * touches over the bottom strip are left to child views.
 */
package com.evlerio.reader.ui.surfing;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

class TouchInterceptLayout extends FrameLayout {
    final SurfingController controller;

    TouchInterceptLayout(SurfingController surfingController, Context context) {
        super(context);
        this.controller = surfingController;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A touch below the layout height minus bottomView's height is never intercepted: with
        // height 1000 and a bottom view of 120, any y above 880 passes through.
        if (motionEvent.getY() > ((float) (getHeight() - this.controller.bottomView.getHeight()))) {
            return false;
        }
        return this.controller.touchHandler.onInterceptTouch(this, motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return this.controller.touchHandler.onTouch(this, motionEvent);
    }
}
