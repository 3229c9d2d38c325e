/*
 * Builds a store page with the plain constructor, not createWebPage, and loads the reading-info
 * URL from ServiceUrls into it. ReadingInfoClickListener uses it for accounts without native
 * reading info. Nothing is created until call runs.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

import java.util.concurrent.Callable;

class ReadingInfoPageCallable implements Callable {
    final ReadingInfoClickListener listener;

    ReadingInfoPageCallable(ReadingInfoClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createReadingInfoPage();
    }

    public Controller createReadingInfoPage() {
        StorePageController page = new StorePageController(this.listener.host.getContext());
        page.loadUrl(ServiceUrls.get().getReadingInfoUrl());
        return page;
    }
}
