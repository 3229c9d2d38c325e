/*
 * Store controller tied to the surfing screen: after the base class handles a new top offset, it
 * passes the offset to the content pane and redraws the pane's content view.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.store.ScrollCallback;
import com.evlerio.reader.ui.store.StoreBaseController;

class BannerStoreController extends StoreBaseController {
    final SurfingController controller;

    BannerStoreController(SurfingController surfingController, ViewContext viewContext, ScrollCallback scrollCallback) {
        super(viewContext, scrollCallback);
        this.controller = surfingController;
    }

    @Override
    protected void onTopOffsetChanged(int i) {
        super.onTopOffsetChanged(i);
        this.controller.contentPane.setTopOffset(i);
        // Redraws the content so it is painted with the offset that was just set.
        this.controller.contentPane.getContentView().invalidate();
    }
}
