/*
 * Deferred call that shows the captured store page as a popup through the surfing controller.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.reader.ui.general.web.StorePageController;

class ShowPopupRunnable implements Runnable {
    final SurfingController controller;
    final StorePageController page;

    ShowPopupRunnable(SurfingController surfingController, StorePageController storePageController) {
        this.controller = surfingController;
        this.page = storePageController;
    }

    @Override
    public void run() {
        this.controller.showPopup(this.page);
    }
}
