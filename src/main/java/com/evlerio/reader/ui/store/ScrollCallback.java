package com.evlerio.reader.ui.store;

import com.evlerio.core.ui.Scrollable;

/**
 * Hears a store page's scrolling: each move (the content's top and the step) and each change
 * between drag, fling and rest.
 */
public interface ScrollCallback {
    void onScrolled(Scrollable scrollable, int scrollY, int dy);

    void onScrollStateChanged(int scrollY, Scrollable.ScrollState oldState, Scrollable.ScrollState newState);
}
