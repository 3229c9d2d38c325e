/*
 * Wraps the read of the web view's current URL as a Callable, so the read can be handed to code
 * that runs Callables.
 */
package com.evlerio.reader.ui.general.web;

import java.util.concurrent.Callable;

class CurrentUrlCallable implements Callable<String> {
    final StorePageController controller;

    CurrentUrlCallable(StorePageController storePageController) {
        this.controller = storePageController;
    }

    @Override
    public String call() throws Exception {
        return this.controller.mWebView.getCurrentUrl();
    }
}
