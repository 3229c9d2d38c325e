/*
 * Idle-time task that pushes the controller's purchase controller as a smooth popup page through
 * the context's ReaderFeature, returning false after doing so.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.sys.IdleRunnable;
import com.evlerio.reader.ReaderFeature;

class PurchasePopupIdleTask implements IdleRunnable {
    final AbkController controller;

    PurchasePopupIdleTask(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public boolean idleRun() {
        controller.getContext().queryFeature(ReaderFeature.class).pushPopupPageSmoothly(
                controller.mAbkPurchaseController, null);
        return false;
    }
}
