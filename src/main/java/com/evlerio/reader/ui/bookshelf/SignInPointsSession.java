/*
 * Web session that fetches the account's point count and shows it in the controller's point count
 * view. The account is captured at construction. The fetched value replaces the count only when
 * that account is still current and the result code is 0; otherwise the view shows the existing
 * count, which starts at 0.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

class SignInPointsSession extends SignInWebSession {
    final AccountHandle account;
    int pointCount;
    final SignInStatusController controller;
    private WebResult<Integer> result;

    SignInPointsSession(SignInStatusController signInStatusController) {
        super(signInStatusController);
        // Captured now so that a reply arriving after an account change can be detected and
        // ignored.
        this.account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
        this.result = null;
        this.pointCount = 0;
        this.controller = signInStatusController;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new BookUploadApi(this, this.account).fetchPoints(2);
    }

    @Override
    protected void onSessionSucceeded() {
        if (PersonalPrefs.get().isCurrentAccount(this.account) && this.result.code == 0) {
            this.pointCount = this.result.value.intValue();
        }
        // The text is written even when the result is rejected, so the view then shows 0.
        this.controller.pointCountView.setText(String.valueOf(this.pointCount));
    }

    @Override
    protected void onSessionFailed() {
        // A failed request still sets the text, to pointCount, which is 0 unless a success changed
        // it.
        this.controller.pointCountView.setText(String.valueOf(this.pointCount));
    }
}
