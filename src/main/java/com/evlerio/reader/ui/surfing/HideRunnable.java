/*
 * Deferred step that hides the surfing overlay, keeping its layout space, and then hands the
 * callback to TaskRunner.post instead of running it inline.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.core.sys.TaskRunner;

class HideRunnable implements Runnable {
    final SurfingController controller;
    final Runnable callback;

    HideRunnable(SurfingController surfingController, Runnable runnable) {
        this.controller = surfingController;
        this.callback = runnable;
    }

    @Override
    public void run() {
        this.controller.overlayView.setVisibility(4);
        TaskRunner.post(this.callback);
    }
}
