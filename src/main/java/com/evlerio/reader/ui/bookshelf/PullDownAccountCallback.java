package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.account.AccountListener;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.bookshelf.BookshelfManager3;

/**
 * The account changed: the pull-down shows the new account's sign-in state.
 */
class PullDownAccountCallback implements AccountListener {
    final BookshelfPullDownView view;

    PullDownAccountCallback(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onAccountLoginedTopHalf(UserAccount account) {
    }

    @Override
    public void onAccountLoginedBottomHalf(UserAccount account) {
        BookshelfManager3.get().refresh();
    }

    @Override
    public void onAccountLogoff(UserAccount account) {
        view.updateSignInView();
        BookshelfManager3.get().refresh();
    }

    @Override
    public void onAccountDetailChanged(UserAccount account) {
    }
}
