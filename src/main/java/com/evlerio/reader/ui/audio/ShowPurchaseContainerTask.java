/*
 * Runnable that makes the controller's purchase container visible when run.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class ShowPurchaseContainerTask implements Runnable {
    final AbkController controller;

    ShowPurchaseContainerTask(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.mPurchaseContainer.setVisibility(View.VISIBLE);
    }
}
