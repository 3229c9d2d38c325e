package com.evlerio.reader.ui.store;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;

/**
 * The store's ranking: the rank list's books, each under its place.
 */
public class StoreListController extends StoreBaseController {
    public StoreListController(ViewContext context, ScrollCallback scrollCallback) {
        super(context, scrollCallback, "rank");
    }

    @Override
    protected String getBookLabel(int index, DkStoreAbsBookInfo book) {
        return (index + 1) + ". " + super.getBookLabel(index, book);
    }
}
