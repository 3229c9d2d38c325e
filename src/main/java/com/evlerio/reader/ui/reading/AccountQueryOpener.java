/*
 * Waits for an account query to succeed and then opens an AccountWebSession with the default
 * sign-in config, passing itself so the session can reach the panel and both stored texts.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.common.webservices.evlerio.SignInServiceConfig;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;

class AccountQueryOpener implements AccountQueryListener {
    final ReadingPanel panel;
    final String firstText;
    final String secondText;

    AccountQueryOpener(ReadingPanel panel, String firstText, String secondText) {
        this.panel = panel;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        new AccountWebSession(this, SignInServiceConfig.DEFAULT, account).open();
    }

    @Override
    public void onQueryAccountError(Account account, String message) {
    }
}
