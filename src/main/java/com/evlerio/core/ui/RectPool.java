package com.evlerio.core.ui;

import android.graphics.Rect;

/**
 * Reused Rects, handed out cleared.
 */
class RectPool extends ViewUtils.Pool<Rect> {
    @Override
    protected Rect create() {
        return new Rect();
    }

    @Override
    protected void clear(Rect rect) {
        rect.setEmpty();
    }
}
