/*
 * Deferred call to the surfing controller's showThen with the two runnables captured at
 * construction, passed in the same order.
 */
package com.evlerio.reader.ui.surfing;

class CallbackRunnable implements Runnable {
    final Runnable first;
    final Runnable second;
    final SurfingController controller;

    CallbackRunnable(SurfingController surfingController, Runnable runnable, Runnable otherRunnable) {
        this.controller = surfingController;
        this.first = runnable;
        this.second = otherRunnable;
    }

    @Override
    public void run() {
        this.controller.showThen(this.first, this.second);
    }
}
