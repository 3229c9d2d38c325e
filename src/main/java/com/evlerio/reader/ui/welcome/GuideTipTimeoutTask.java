package com.evlerio.reader.ui.welcome;

/**
 * Dismisses the tip when its time is up.
 */
class GuideTipTimeoutTask implements Runnable {
    final GuideTipView view;

    GuideTipTimeoutTask(GuideTipView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.dismiss();
    }
}
