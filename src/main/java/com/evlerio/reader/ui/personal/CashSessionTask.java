/*
 * Queries the cash balance for the personal account in a web session and writes the label text,
 * followed by the count, into the host's cash view. The count keeps its earlier value, starting at
 * 0, unless the session succeeds with code 0 while the captured account is still current.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;
import com.evlerio.resources.Strings;

class CashSessionTask extends PersonalWebSession {
    final AccountHandle account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
    final PersonalController host;
    /**
     * Holds the last accepted balance, which both the success and the failure paths display, so a
     * failure shows 0 or an earlier value.
     */
    int cashCount = 0;
    private WebResult<Integer> result = null;

    CashSessionTask(PersonalController host) {
        super(host);
        this.host = host;
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionTry() throws Exception {
        this.result = new BookUploadApi(this, this.account).queryCashBalance(2);
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionSucceeded() {
        // Example: on a first run, a switched account or a nonzero code leaves cashCount at 0, so
        // the label ends in 0.
        if (PersonalPrefs.get().isCurrentAccount(this.account) && this.result.code == 0) {
            this.cashCount = this.result.value.intValue();
        }
        // The count is appended straight after the label string, with no separator added here.
        this.host.cashView.setText(this.host.getString(Strings.personal__account_summary_view__my_cash) + this.cashCount);
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionFailed() {
        this.host.cashView.setText(this.host.getString(Strings.personal__account_summary_view__my_cash) + this.cashCount);
    }
}
