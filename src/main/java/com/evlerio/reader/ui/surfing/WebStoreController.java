/*
 * Store page controller whose first activation sets up the surfing controller's
 * storePageController: it hides the title, sets store-style pull-down refresh and loads the store
 * URL from ServiceUrls.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.ui.PullDownRefreshView;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

class WebStoreController extends StorePageController {
    final SurfingController controller;

    WebStoreController(SurfingController surfingController, ViewContext viewContext) {
        super(viewContext);
        this.controller = surfingController;
    }

    @Override
    protected void onActive(boolean first) {
        super.onActive(first);
        // Later activations skip this, so the setup and load happen only once.
        if (first) {
            this.controller.storePageController.setHasTitle(false);
            this.controller.storePageController.setRefreshStyle(PullDownRefreshView.RefreshStyle.STORE);
            this.controller.storePageController.loadUrl(ServiceUrls.get().getStoreUrl());
        }
    }
}
