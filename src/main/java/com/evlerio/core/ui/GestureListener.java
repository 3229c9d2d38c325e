package com.evlerio.core.ui;

import android.graphics.PointF;
import android.view.View;

/**
 * Hears a gesture's touch going down, up or being cancelled.
 */
public interface GestureListener {
    void onTouchDown(View view, PointF point);

    void onTouchUp(View view, PointF point);

    void onTouchCancel(View view, PointF point);
}
