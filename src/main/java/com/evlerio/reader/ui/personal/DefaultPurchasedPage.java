package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.res.Strings;

/**
 * The purchased books of the device's anonymous account, grouped by category.
 */
public class DefaultPurchasedPage extends PersonalPage {
    final PurchasedBooksView booksView;

    public DefaultPurchasedPage(ViewContext context) {
        super(context, Strings.surfing__shared__purchased);
        booksView = new PurchasedBooksView(context);
        setBody(booksView);
    }

    @Override
    protected void onActive(boolean firstTime) {
        super.onActive(firstTime);
        if (firstTime) {
            booksView.load();
        }
    }
}
