package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.ViewContext;
import com.evlerio.res.Strings;

/**
 * The purchased books of the signed-in account.
 */
public class AccountPurchasedPage extends PersonalPage {
    public AccountPurchasedPage(ViewContext context) {
        super(context, Strings.bookshelf__add_book_menu_view__to_own);
    }
}
