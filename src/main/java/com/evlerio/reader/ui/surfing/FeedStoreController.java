/*
 * Tabbed store controller tied to the surfing screen: after the base class handles a new top
 * offset, it redraws the content pane's view.
 */
package com.evlerio.reader.ui.surfing;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ui.store.ScrollCallback;
import com.evlerio.reader.ui.store.StoreTabController;

class FeedStoreController extends StoreTabController {
    final SurfingController controller;

    FeedStoreController(SurfingController surfingController, ViewContext viewContext, ScrollCallback scrollCallback) {
        super(viewContext, scrollCallback);
        this.controller = surfingController;
    }

    @Override
    protected void onTopOffsetChanged(int i) {
        super.onTopOffsetChanged(i);
        // Only a redraw happens here; the offset itself is not passed to the pane.
        this.controller.contentPane.getContentView().invalidate();
    }
}
