package com.evlerio.reader.ui.welcome;

import android.view.ViewGroup;

/** Takes the controller's tip off the group that shows it. */
class TipDismissTask implements Runnable {
    final GuideTipController controller;
    final ViewGroup viewGroup;

    TipDismissTask(GuideTipController controller, ViewGroup viewGroup) {
        this.controller = controller;
        this.viewGroup = viewGroup;
    }

    @Override
    public void run() {
        this.viewGroup.removeView(this.controller.currentTipView);
        this.controller.currentTipView = null;
    }
}
