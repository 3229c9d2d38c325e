/*
 * Idle-time task that builds one shared StorePageController, keeps it in the static
 * sPreloadedController and starts loading the store URL into it, so a store page can be ready
 * before it is asked for.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.ActivityUtils;
import com.evlerio.core.sys.IdleRunnable;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;

class PreloadIdleTask implements IdleRunnable {
    final StorePageController pageController;

    PreloadIdleTask(StorePageController storePageController) {
        this.pageController = storePageController;
    }

    @Override
    // com.evlerio.core.sys.IdleRunnable
    public boolean idleRun() {
        // Preload only when no preloaded controller exists yet and the owning activity is still
        // alive; both branches return false.
        if (StorePageController.sPreloadedController == null && ActivityUtils.isAlive(this.pageController.getActivity())) {
            StorePageController.sPreloadedController = new StorePageController(this.pageController.getContext());
            StorePageController.sPreloadedController.loadUrl(ServiceUrls.get().getStoreUrl());
        }
        return false;
    }
}
