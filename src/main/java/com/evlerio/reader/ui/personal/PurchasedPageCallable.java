package com.evlerio.reader.ui.personal;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.res.Strings;

import java.util.concurrent.Callable;

class PurchasedPageCallable implements Callable {
    final PurchasedClickListener listener;

    PurchasedPageCallable(PurchasedClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return createAccountPage();
    }

    public Controller createAccountPage() {
        // The purchased-updated flag is cleared every time this page is built.
        PersonalPrefs.get().setHasPurchasedUpdate(false);
        // A null or empty current account gets the page titled as purchased. Any other account gets
        // the one titled as owned.
        if (AccountManager.get().getCurrentAccount() == null || AccountManager.get().getCurrentAccount().isEmpty()) {
            return new AccountPurchasedPage(this.listener.host.getContext(), Strings.surfing__shared__purchased);
        }
        return new AccountPurchasedPage(this.listener.host.getContext(), Strings.bookshelf__add_book_menu_view__to_own);
    }
}
