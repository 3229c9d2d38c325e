/*
 * Scroll listener for the sign-in status controller. It reports the end of a scroll to the scroll
 * watcher and tracks how much of the floating view stays inside the container, storing that in
 * visibleHeight and redrawing the view when it changes.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.ui.ScrollListener;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.core.ui.Scrollable.ScrollState;

class ScrollStateListener implements ScrollListener {
    final SignInStatusController controller;

    ScrollStateListener(SignInStatusController signInStatusController) {
        this.controller = signInStatusController;
    }

    @Override
    public void onScrollStateChanged(Scrollable scrollable, ScrollState oldState, ScrollState newState) {
        // Only a change to IDLE counts as the end of a scroll; other state changes are ignored.
        if (newState == ScrollState.IDLE) {
            this.controller.scrollWatcher.notifyScrollEnd();
        }
    }

    @Override
    public void onScrolled(Scrollable scrollable, boolean viewportSizeOnly) {
        // Runs only for viewport-size changes, and only once the floating view has a non-zero
        // measured height.
        if (viewportSizeOnly && this.controller.floatingView.getHeight() != 0) {
            // Part of the floating view that reaches past the bottom of the container.
            int overScroll = Math.max(0, scrollable.getViewportBounds().top + this.controller.floatingView.getHeight() - this.controller.containerView.getHeight());
            // With view height 100 and container 550, a viewport top of 500 gives overScroll 50
            // and delta 50, and a top of 400 gives overScroll 0 and delta 100.
            int delta = Math.max(this.controller.floatingView.getHeight() - overScroll, 0);
            // The view is invalidated only when the visible height changes, not on every callback.
            if (this.controller.visibleHeight != delta) {
                this.controller.visibleHeight = delta;
                this.controller.floatingView.invalidate();
            }
        }
    }
}
