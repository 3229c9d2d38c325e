package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.View;

public interface ScaleListener extends GestureListener {
    /** The fingers moved apart (scale above 1) or together around the focus. */
    void onScale(GestureHandler gesture, View view, PointF focus, float scale);
}
