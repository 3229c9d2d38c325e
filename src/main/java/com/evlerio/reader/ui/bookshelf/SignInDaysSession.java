/*
 * Web session that fetches the account's sign-in day count and shows it in the controller's
 * sign-in days view. The account is captured when the session is created. The fetched value is
 * used only if that account is still current and the result code is 0; otherwise the view shows
 * the existing count, which starts at 0.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SignInDaysSession extends SignInWebSession {
    final AccountHandle account;
    int dayCount;
    final SignInStatusController controller;
    private WebResult<Integer> result;

    SignInDaysSession(SignInStatusController signInStatusController) {
        super(signInStatusController);
        // Captured at construction so that a result for an account that has since been replaced
        // can be recognised and ignored.
        this.account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
        this.result = null;
        this.dayCount = 0;
        this.controller = signInStatusController;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new BookUploadApi(this, this.account).fetchSignInDays();
    }

    @Override
    protected void onSessionSucceeded() {
        if (PersonalPrefs.get().isCurrentAccount(this.account) && this.result.code == 0) {
            this.dayCount = this.result.value.intValue();
        }
        // The text is set even when the result is rejected, so the view then shows 0.
        this.controller.signInDaysView.setText(String.valueOf(this.dayCount));
    }

    @Override
    protected void onSessionFailed() {
        // On failure the view still gets a number: dayCount, which is 0 unless a success has set
        // it.
        this.controller.signInDaysView.setText(String.valueOf(this.dayCount));
    }
}
