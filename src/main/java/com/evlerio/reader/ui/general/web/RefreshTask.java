/*
 * Runnable that reloads the page through the controller and then drops its mErrorDialog reference.
 */
package com.evlerio.reader.ui.general.web;

class RefreshTask implements Runnable {
    final StorePageController controller;

    RefreshTask(StorePageController storePageController) {
        this.controller = storePageController;
    }

    @Override
    public void run() {
        this.controller.refresh();
        this.controller.mErrorDialog = null;
    }
}
