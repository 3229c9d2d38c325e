package com.evlerio.reader.ui.reading;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;

/**
 * Signs the account in for the day at the sign-in service and shows the outcome on the panel.
 */
class AccountWebSession extends WebSession {
    final AccountQueryOpener listener;
    final Account account;
    WebResult<DkSignInInfo> result = new WebResult<>();

    AccountWebSession(AccountQueryOpener listener, SessionConfig config, Account account) {
        super(config);
        this.listener = listener;
        this.account = account;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = new SignInApi(this, new AccountHandle(account)).signIn();
    }

    @Override
    protected void onSessionSucceeded() {
        listener.panel.resultView.setText(result.code == 0 ? listener.firstText + " " + result.message : listener.secondText);
    }

    @Override
    protected void onSessionFailed() {
        listener.panel.resultView.setText(listener.secondText);
    }
}
