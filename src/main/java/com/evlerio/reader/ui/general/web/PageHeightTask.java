package com.evlerio.reader.ui.general.web;

/**
 * Tells the controller the height a page reports.
 */
class PageHeightTask implements Runnable {
    final StorePageController controller;
    final int height;

    PageHeightTask(StorePageController controller, int height) {
        this.controller = controller;
        this.height = height;
    }

    @Override
    public void run() {
        this.controller.onPageHeightChange(this.height);
    }
}
