package com.evlerio.reader.ui.personal;

import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;

/**
 * Passes the personal account's query to the sign-in callback: signed in, or failed with the
 * message.
 */
class PersonalQueryCallback implements AccountQueryListener {
    final SignInCallback callback;

    PersonalQueryCallback(SignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        this.callback.onSignedIn();
    }

    @Override
    public void onQueryAccountError(Account account, String message) {
        this.callback.onSignInFailed(message);
    }
}
