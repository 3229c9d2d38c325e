/*
 * Callable that builds the coupon page. call creates a store web page in the summary controller's
 * context and starts loading the coupon page URL before returning it.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

import java.util.concurrent.Callable;

class StorePageCallable
implements Callable {
    final CouponClickListener clickListener;

    StorePageCallable(CouponClickListener couponClickListener) {
        this.clickListener = couponClickListener;
    }

    public Controller createPage() {
        StorePageController storePageController = StorePageController.createWebPage(this.clickListener.controller.getContext());
        storePageController.loadUrl(ServiceUrls.get().getCouponPageUrl());
        return storePageController;
    }

    @Override
    public Object call() throws Exception {
        // A new page is created on each call.
        return this.createPage();
    }
}
