/*
 * Builds a web store page for the host's context through createWebPage and points it at the cash
 * URL from ServiceUrls. Loading starts before the controller is returned. Nothing is created or
 * loaded until call runs.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

import java.util.concurrent.Callable;

class CashPageCallable implements Callable {
    final CashClickListener listener;

    CashPageCallable(CashClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createPage();
    }

    public Controller createPage() {
        StorePageController page = StorePageController.createWebPage(this.listener.host.getContext());
        page.loadUrl(ServiceUrls.get().getCashUrl());
        return page;
    }
}
