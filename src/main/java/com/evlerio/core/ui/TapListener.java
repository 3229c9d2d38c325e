package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.View;

public interface TapListener extends GestureListener {
    /** The taps were made at the point; count is the number of taps. */
    void onGestureTriggered(GestureHandler gesture, View view, PointF point, int count);
}
