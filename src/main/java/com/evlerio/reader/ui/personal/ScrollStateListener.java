/*
 * Scroll listener that tracks how much of the account header stays visible during scrolling. It
 * stores that height in the controller, where the header drawable reads it, and refreshes the
 * system UI when the header crosses the collapsed height.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.core.ui.ScrollListener;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.ReaderFeature;

class ScrollStateListener
implements ScrollListener {
    final AccountSummaryController controller;
    final View coverView;
    boolean collapsed;

    ScrollStateListener(AccountSummaryController controller, View coverView) {
        this.controller = controller;
        this.coverView = coverView;
        this.collapsed = false;
    }

    @Override
    public void onScrollStateChanged(Scrollable scrollable, Scrollable.ScrollState oldState, Scrollable.ScrollState newState) {
    }

    @Override
    public void onScrolled(Scrollable view, boolean scrolled) {
        // Scrolls that happen before the cover view is measured are ignored.
        if (scrolled && this.coverView.getHeight() != 0) {
            int height = Math.max(0, view.getViewportBounds().top + this.coverView.getHeight() - this.controller.headerView.getHeight());
            // In effect the visible height is the header height minus the viewport top, clamped
            // between 0 and the cover height. With a 150px header and a 600px cover, top 0 gives
            // 150, top 100 gives 50 and top 300 gives 0.
            height = Math.max(this.coverView.getHeight() - height, 0);
            if (this.controller.headerVisibleHeight != height) {
                this.controller.headerVisibleHeight = height;
                this.coverView.invalidate();
            }
            this.controller.headerView.invalidate();
            // Flip the state and refresh the system UI whenever the header crosses the collapsed height
            if (this.controller.headerVisibleHeight < this.controller.collapsedHeight && !this.collapsed || this.controller.headerVisibleHeight >= this.controller.collapsedHeight && this.collapsed) {
                boolean wasCollapsed = this.collapsed;
                // The scrolled parameter is reused here to hold the new state, which is the
                // inverse of the old one.
                scrolled = false;
                if (!wasCollapsed) {
                    scrolled = true;
                }
                this.collapsed = scrolled;
                this.controller.getContext().queryFeature(ReaderFeature.class).updateSystemUi(true);
            }
        }
    }
}
