/*
 * Runnable that calls the controller's refreshTimer each time it runs.
 */
package com.evlerio.reader.ui.audio;

class RefreshTimerTask implements Runnable {
    final AbkController controller;

    RefreshTimerTask(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refreshTimer();
    }
}
