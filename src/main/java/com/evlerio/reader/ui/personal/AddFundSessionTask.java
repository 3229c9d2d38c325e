/*
 * Runs a web session that asks the upload service whether credit is enabled for the personal
 * account, then sets the host's add-fund label from the answer. The account handle is taken when
 * the task is built. The answer is applied only if that account is still current when the session
 * succeeds. Every other outcome, including a failed session, shows the plain add-fund text.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.resources.Strings;

class AddFundSessionTask extends PersonalWebSession {
    /**
     * Captured at construction, so onSessionSucceeded can tell whether the current account has
     * changed since the query started.
     */
    final AccountHandle account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
    final PersonalController host;
    /**
     * Starts as an empty result rather than null, and onSessionTry replaces it.
     */
    private WebResult<Boolean> result = new WebResult<>();

    AddFundSessionTask(PersonalController host) {
        super(host);
        this.host = host;
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionTry() throws Exception {
        this.result = new BookUploadApi(this, this.account).queryCreditEnabled();
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionSucceeded() {
        // All three must hold for the credit label: the captured account is still current, the
        // code is 0 and the value is true. For example, code 0 with value false, or a switched
        // account, gives the plain label.
        if (PersonalPrefs.get().isCurrentAccount(this.account) && this.result.code == 0 && this.result.value.booleanValue()) {
            this.host.addFundView.setText(Strings.personal__account_summary_view__add_fund_credit);
        } else {
            this.host.addFundView.setText(Strings.personal__account_summary_view__add_fund);
        }
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionFailed() {
        this.host.addFundView.setText(Strings.personal__account_summary_view__add_fund);
    }
}
