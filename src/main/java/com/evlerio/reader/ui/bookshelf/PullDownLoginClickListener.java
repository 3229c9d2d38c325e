package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;

/**
 * The pull-down's button without an account: logs in; the account listener then shows the sign-in state.
 */
class PullDownLoginClickListener implements View.OnClickListener {
    final BookshelfPullDownView view;

    PullDownLoginClickListener(BookshelfPullDownView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.trackClick();
        AccountManager.get().queryAccount(PersonalAccount.class, new PullDownLoginCallback(view));
    }
}
