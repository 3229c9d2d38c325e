package com.evlerio.core.ui;

/**
 * Hears a {@link Scrollable}: its drag/fling/idle changes and each move of its viewport.
 */
public interface ScrollListener {
    void onScrollStateChanged(Scrollable view, Scrollable.ScrollState oldState, Scrollable.ScrollState newState);

    /** byUser is true while a drag or fling moves the viewport, false for a move by code. */
    void onScrolled(Scrollable view, boolean byUser);
}
