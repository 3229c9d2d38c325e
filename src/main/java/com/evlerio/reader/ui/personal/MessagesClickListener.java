/*
 * Click handler for the header messages button. It collapses the host menu and reports an
 * analytics event. It then shows messages if an account is logged in, or the login page if not,
 * passing true in both cases.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.UmengManager;
import com.evlerio.reader.domain.account.AccountManager;

class MessagesClickListener implements View.OnClickListener {
    final PersonalController host;

    MessagesClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.host.collapseMenu();
        UmengManager.get().onEvent("V2_PERSONAL_HEADER_BUTTON", "Messages");
        if (AccountManager.get().isLoggedIn()) {
            PersonalController.showMessages(this.host, true);
        } else {
            PersonalController.showLogin(this.host, true);
        }
    }
}
