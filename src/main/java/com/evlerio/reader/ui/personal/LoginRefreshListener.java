package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.LoginListener;
import com.evlerio.reader.ui.general.DkToast;

/**
 * A login shows the centre anew; a refusal's message is shown.
 */
class LoginRefreshListener implements LoginListener {
    final PersonalController host;

    LoginRefreshListener(PersonalController host) {
        this.host = host;
    }

    @Override
    public void onLoginOk(Account account) {
        this.host.refresh();
    }

    @Override
    public void onLoginError(Account account, String message) {
        if (message != null && !message.isEmpty()) {
            DkToast.makeText(this.host.getContext(), message, 0).show();
        }
    }
}
