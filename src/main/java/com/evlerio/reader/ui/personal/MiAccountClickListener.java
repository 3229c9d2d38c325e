/*
 * Click handler for the Mi account entry: it lets the controller prepare for login, then queries a
 * MiAccount, with errors reported through MiAccountQueryCallback.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.MiAccount;

class MiAccountClickListener
implements View.OnClickListener {
    final AccountSummaryController controller;

    MiAccountClickListener(AccountSummaryController controller) {
        this.controller = controller;
    }

    public void onClick(View view) {
        this.controller.prepareLogin();
        AccountManager.get().queryAccount(MiAccount.class, new MiAccountQueryCallback(this));
    }
}
