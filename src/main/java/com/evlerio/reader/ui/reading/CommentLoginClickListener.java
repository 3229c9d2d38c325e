package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;

class CommentLoginClickListener implements View.OnClickListener {
    final CommentView host;

    CommentLoginClickListener(CommentView commentView) {
        host = commentView;
    }

    /**
     * Queries the account first; CommentAccountQueryListener refreshes the view and opens the comment
     * popup only on success.
     */
    @Override
    public void onClick(View v) {
        AccountManager accountManager = AccountManager.get();
        CommentAccountQueryListener listener = new CommentAccountQueryListener(this);
        accountManager.queryAccount(listener);
    }
}
