package com.evlerio.reader.ui.store;

import com.evlerio.core.app.ViewContext;

/**
 * The store's channel page: the books of the reading channels the user chose, fetched again each
 * time the page shows, so that it follows a new choice.
 */
public class StoreRefreshController extends StoreBaseController {
    public StoreRefreshController(ViewContext context, ScrollCallback scrollCallback) {
        super(context, scrollCallback, "channel");
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (isLoaded()) {
            load();
        }
    }
}
