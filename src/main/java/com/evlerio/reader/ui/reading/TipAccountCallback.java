/*
 * Handles the account query that starts tipping. On success it exchanges the current book's UUID
 * for a new id and hands the result to TipExchangeCallback. On failure it shows a toast.
 */
package com.evlerio.reader.ui.reading;

import android.text.TextUtils;

import com.evlerio.reader.DkPublic;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.StringResources;

class TipAccountCallback implements AccountQueryListener {
    final TipAccountRunnable tipRunnable;

    TipAccountCallback(TipAccountRunnable tipAccountRunnable) {
        this.tipRunnable = tipAccountRunnable;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        DkPublic.exchangeNewIdThenDo(this.tipRunnable.clickListener.menuView.readingFeature.getBook().getBookUuid(), "", new TipExchangeCallback(this), null);
    }

    @Override
    public void onQueryAccountError(Account account, String str) {
        // A null or empty error message falls back to the no-account string, so the toast always
        // has text.
        String message = TextUtils.isEmpty(str)
                ? this.tipRunnable.clickListener.menuView.getResources().getString(StringResources.reading__comment_view__tip_no_account) : str;
        DkToast.makeText(this.tipRunnable.clickListener.menuView.getContext(), message, 0).show();
    }
}
