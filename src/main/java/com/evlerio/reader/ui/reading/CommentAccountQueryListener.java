/*
 * Receives the result of the account query started by CommentLoginClickListener. On success it
 * refreshes the CommentView reached through host.host and resolves the book id before opening the
 * comment popup; on failure it shows a toast.
 */
package com.evlerio.reader.ui.reading;

import android.text.TextUtils;

import com.evlerio.readercore.ReaderStrings;
import com.evlerio.reader.DkPublic;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;

class CommentAccountQueryListener implements AccountQueryListener {
    final CommentLoginClickListener host;

    CommentAccountQueryListener(CommentLoginClickListener commentLoginClickListener) {
        host = commentLoginClickListener;
    }

    @Override
    public void onQueryAccountOk(Account accountHolder) {
        host.host.refresh();
        DkPublic.exchangeNewIdThenDo(host.host.book.getBookId(), host.host.newBookId, new CommentPopupCallback(this), null);
    }

    @Override
    public void onQueryAccountError(Account accountHolder, String errDetail) {
        // A null or empty error detail falls back to the no-account tip string.
        String string = TextUtils.isEmpty(errDetail) ? host.host.getResources().getString(ReaderStrings.reading__comment_view__tip_no_account) : errDetail;
        DkToast.makeText(host.host.getContext(), string, 0).show();
    }
}
