package com.evlerio.core.ui;

import android.graphics.Paint;

/**
 * Reused Paints, handed out cleared.
 */
class PaintPool extends ViewUtils.Pool<Paint> {
    @Override
    protected Paint create() {
        return new Paint();
    }

    @Override
    protected void clear(Paint paint) {
        paint.reset();
    }
}
