/*
 * Runnable that tells the controller when its anchor view is fully on screen, passing the anchor's
 * global visible rectangle.
 */
package com.evlerio.reader.ui.personal;

import android.graphics.Rect;

class VisibilityCheckTask
implements Runnable {
    final AccountSummaryController controller;

    VisibilityCheckTask(AccountSummaryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        boolean globalVisible = this.controller.anchorView.getGlobalVisibleRect(rect);
        // The anchor counts as fully visible when it is visible globally and locally, its whole
        // height is shown and no pages are stacked. A 120px anchor showing only 80px is skipped.
        if (this.controller.anchorView.getLocalVisibleRect(rect2) && globalVisible && rect2.height() == this.controller.anchorView.getHeight() && this.controller.pageStack.getPageCount() == 0) {
            this.controller.onAnchorFullyVisible(rect);
        }
    }
}
