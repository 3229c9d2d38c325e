/*
 * Click handler for the guest entry: it lets the controller prepare for login, then queries a
 * MiGuestAccount, with errors reported through MiGuestQueryCallback.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.MiGuestAccount;

class MiGuestClickListener
implements View.OnClickListener {
    final AccountSummaryController controller;

    MiGuestClickListener(AccountSummaryController controller) {
        this.controller = controller;
    }

    public void onClick(View view) {
        this.controller.prepareLogin();
        AccountManager.get().queryAccount(MiGuestAccount.class, new MiGuestQueryCallback(this));
    }
}
