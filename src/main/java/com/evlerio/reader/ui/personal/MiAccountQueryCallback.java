/*
 * Listener for the MiAccount query started by MiAccountClickListener. It shows an error message as
 * a toast and does nothing on success.
 */
package com.evlerio.reader.ui.personal;

import android.text.TextUtils;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.DkToast;

class MiAccountQueryCallback
implements AccountQueryListener {
    final MiAccountClickListener clickListener;

    MiAccountQueryCallback(MiAccountClickListener miAccountClickListener) {
        this.clickListener = miAccountClickListener;
    }

    @Override
    public void onQueryAccountError(Account account, String message) {
        // Empty or null messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            DkToast.makeText(this.clickListener.controller.getContext(), message, 0).show();
        }
    }

    @Override
    public void onQueryAccountOk(Account account) {
    }
}
