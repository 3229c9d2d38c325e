/*
 * Runnable that asks the controller to detach and then drops its mErrorDialog reference.
 */
package com.evlerio.reader.ui.general.web;

class DetachTask implements Runnable {
    final StorePageController controller;

    DetachTask(StorePageController storePageController) {
        this.controller = storePageController;
    }

    @Override
    public void run() {
        this.controller.requestDetach();
        this.controller.mErrorDialog = null;
    }
}
