package com.evlerio.core.ui;

import android.graphics.Rect;

/**
 * A view whose content scrolls under a viewport.
 */
public interface Scrollable {
    enum ScrollState {
        IDLE, DRAG, FLING
    }

    enum OverScrollMode {
        NEVER
    }

    ScrollState getScrollState();

    /** The visible part of the content, in content coordinates. */
    Rect getViewportBounds();
}
