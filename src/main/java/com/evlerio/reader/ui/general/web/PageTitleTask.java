package com.evlerio.reader.ui.general.web;

/**
 * Shows the title a page asks for.
 */
class PageTitleTask implements Runnable {
    final StorePageController controller;
    final String title;

    PageTitleTask(StorePageController controller, String title) {
        this.controller = controller;
        this.title = title;
    }

    @Override
    public void run() {
        this.controller.setPageTitle(this.title);
    }
}
