/*
 * Runnable that pushes a StoreHalfPageController, built from pageParam, as a half page through the
 * ReaderFeature found on the controller's context. The feature is used without a null check.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.store.StoreHalfPageController;

class OpenStorePageTask implements Runnable {
    final StorePageController controller;
    final String pageParam;

    OpenStorePageTask(StorePageController storePageController, String pageParam) {
        this.controller = storePageController;
        this.pageParam = pageParam;
    }

    @Override
    public void run() {
        this.controller.getContext().queryFeature(ReaderFeature.class).pushHalfPageSmoothly(new StoreHalfPageController(this.controller.getContext(), this.pageParam), null);
    }
}
