/*
 * Idle task that waits for the showing pages view to stop scrolling before updating the visible
 * pages. It returns true only while scrolling continues. A stale waiter (one that is no longer
 * pendingIdleTask), a destroyed page or a finished update returns false.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.IdleRunnable;
import com.evlerio.core.ui.Scrollable.ScrollState;

class ScrollIdleWaiter implements IdleRunnable {
    final ReadingController controller;
    final boolean restorePosition;

    ScrollIdleWaiter(ReadingController controller, boolean restorePosition) {
        this.controller = controller;
        this.restorePosition = restorePosition;
    }

    @Override
    public boolean idleRun() {
        if (controller.readingPage.pendingIdleTask != this || controller.readingPage.destroyed) {
            return false;
        }

        boolean shouldIdleAgain = false;
        if (controller.readingPage.pagesContainer.getShowingPagesView().getScrollState() != ScrollState.IDLE) {
            shouldIdleAgain = true;
        } else {
            // Cleared first, so that a repeat run of this waiter stops at the check above.
            controller.readingPage.pendingIdleTask = null;
            controller.updateVisiblePages(restorePosition);
        }
        return shouldIdleAgain;
    }

}
