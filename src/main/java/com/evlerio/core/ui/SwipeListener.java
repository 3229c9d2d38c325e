package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.View;

public interface SwipeListener extends GestureListener {
    /** A quick stroke from start; velocity is in pixels a second along each axis. */
    void onSwipe(GestureHandler gesture, View view, PointF start, PointF velocity);
}
