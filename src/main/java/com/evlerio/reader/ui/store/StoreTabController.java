package com.evlerio.reader.ui.store;

import com.evlerio.core.app.ViewContext;

/**
 * The store's feed: every book of the store, the chosen channels' first.
 */
public class StoreTabController extends StoreBaseController {
    public StoreTabController(ViewContext context, ScrollCallback scrollCallback) {
        super(context, scrollCallback, "feed");
    }
}
