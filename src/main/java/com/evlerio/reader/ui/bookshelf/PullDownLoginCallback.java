package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;

/**
 * Logged in from the pull-down: the sign-in state of the account is fetched.
 */
class PullDownLoginCallback implements AccountQueryListener {
    final BookshelfPullDownView view;

    PullDownLoginCallback(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        BookshelfManager3.get().refresh();
    }

    @Override
    public void onQueryAccountError(Account account, String message) {
        view.updateSignInView();
    }
}
