package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;

/**
 * The purchased books of the account (the signed-in one, else the device's), grouped by category,
 * under the title given.
 */
public class AccountPurchasedPage extends PersonalPage {
    final PurchasedBooksView booksView;

    public AccountPurchasedPage(ViewContext context, int titleId) {
        super(context, titleId);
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
