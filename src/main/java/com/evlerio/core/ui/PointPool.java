package com.evlerio.core.ui;

import android.graphics.PointF;

/**
 * Reused PointFs, handed out cleared.
 */
class PointPool extends ViewUtils.Pool<PointF> {
    @Override
    protected PointF create() {
        return new PointF();
    }

    @Override
    protected void clear(PointF point) {
        point.set(0.0f, 0.0f);
    }
}
