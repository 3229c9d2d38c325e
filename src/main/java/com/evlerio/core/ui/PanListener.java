package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.View;

public interface PanListener extends GestureListener {
    /** The finger moved by delta since the last event; start is where the touch went down. */
    void onPan(GestureHandler gesture, View view, PointF start, PointF delta);
}
