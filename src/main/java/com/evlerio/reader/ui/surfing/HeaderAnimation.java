/*
 * Animation that moves the content pane's header offset in a straight line from start to target as
 * the interpolated time runs from 0 to 1.
 */
package com.evlerio.reader.ui.surfing;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeaderAnimation extends Animation {
    final int target;
    final int start;
    final HeaderScrollListener listener;

    HeaderAnimation(HeaderScrollListener headerScrollListener, int target, int start) {
        this.listener = headerScrollListener;
        this.target = target;
        this.start = start;
    }

    @Override
    protected void applyTransformation(float f, Transformation transformation) {
        // For example, start -200, target 0 and time 0.5 give -200 + 200 × 0.5 = -100; the cast
        // truncates toward zero.
        this.listener.controller.contentPane.setHeaderOffset((int) (((float) (this.target - this.start)) * f) + this.start);
    }
}
