/*
 * Web session that adds two counts for the account, a daily count and a share count, and shows the
 * sum in the controller's total count view. Both requests run in the one try step. Each result
 * counts only if the captured account is still current and that result's code is 0, so a failed
 * half leaves the other half's value as the total.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

import java.util.ArrayList;
import java.util.List;

class SignInTotalSession extends SignInWebSession {
    final AccountHandle account;
    int total;
    final SignInStatusController controller;
    private WebResult<Integer> dailyResult;
    private WebResult<Integer> shareResult;

    SignInTotalSession(SignInStatusController signInStatusController) {
        super(signInStatusController);
        // The account is captured at construction so that results for an account that is no longer
        // current can be ignored.
        this.account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
        this.dailyResult = null;
        this.shareResult = null;
        this.total = 0;
        this.controller = signInStatusController;
    }

    @Override
    protected void onSessionTry() throws Exception {
        BookUploadApi bookUploadApi = new BookUploadApi(this, this.account);
        List<Integer> accountType = new ArrayList<>();
        // The account-type list passed to fetchDailyCount holds the single value 2.
        accountType.add(Integer.valueOf(2));
        this.dailyResult = bookUploadApi.fetchDailyCount(-1, accountType);
        this.shareResult = bookUploadApi.fetchShareCount();
    }

    @Override
    protected void onSessionSucceeded() {
        if (PersonalPrefs.get().isCurrentAccount(this.account)) {
            if (this.dailyResult.code == 0) {
                // For example, daily 3 and share 4 give 7; if the share result has a non-zero
                // code, the total is 3.
                this.total += this.dailyResult.value.intValue();
            }
            if (this.shareResult.code == 0) {
                this.total = this.shareResult.value.intValue() + this.total;
            }
        }
        // total starts at 0, so when the account is no longer current the view shows 0.
        this.controller.totalCountView.setText(String.valueOf(this.total));
    }

    @Override
    protected void onSessionFailed() {
        // On failure the view shows total, which is 0 unless a success has added to it.
        this.controller.totalCountView.setText(String.valueOf(this.total));
    }
}
