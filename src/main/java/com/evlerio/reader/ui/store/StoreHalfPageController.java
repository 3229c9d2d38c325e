package com.evlerio.reader.ui.store;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

/**
 * A store page shown as a half page: the page a link or a path names.
 */
public class StoreHalfPageController extends StorePageController {
    public StoreHalfPageController(ViewContext context, String pageParam) {
        super(context);
        mWebRootView.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels / 2;
        loadUrl(ServiceUrls.get().getStorePageUrl(pageParam, null));
    }
}
