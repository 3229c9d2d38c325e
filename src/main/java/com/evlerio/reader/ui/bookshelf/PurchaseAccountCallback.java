package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.personal.AccountPurchasedPage;
import com.evlerio.reader.ui.personal.PersonalPage;
import com.evlerio.res.Strings;

class PurchaseAccountCallback implements AccountQueryListener {
    final PurchaseAccountRunnable parent;

    PurchaseAccountCallback(PurchaseAccountRunnable parent) {
        this.parent = parent;
    }

    /**
     * The page choice checks the current account, not the queried one. No account or an empty one
     * gives the page titled as purchased; otherwise the one titled as owned.
     */
    @Override
    public void onQueryAccountOk(Account account) {
        PersonalPage page;
        if ((AccountManager.get()
                .getCurrentAccount() == null) || (AccountManager.get()
                .getCurrentAccount().isEmpty())) {
            page = new AccountPurchasedPage(parent.parent.menu.getContext(), Strings.surfing__shared__purchased);
        } else {
            page = new AccountPurchasedPage(parent.parent.menu.getContext(), Strings.bookshelf__add_book_menu_view__to_own);
        }
        parent.parent.menu.readerFeature.pushPageSmoothly(page, null);
    }

    /**
     * A failed query opens no page.
     */
    @Override
    public void onQueryAccountError(Account account, String message) {
    }
}
