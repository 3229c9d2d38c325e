package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.res.Strings;

/**
 * The purchased books of the signed-in account, grouped by category.
 */
public class AccountPurchasedPage extends PersonalPage {
    final PurchasedBooksView booksView;

    public AccountPurchasedPage(ViewContext context) {
        super(context, Strings.bookshelf__add_book_menu_view__to_own);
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
