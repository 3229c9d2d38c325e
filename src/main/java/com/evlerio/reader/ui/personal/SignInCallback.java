package com.evlerio.reader.ui.personal;

import com.evlerio.reader.ui.general.DkToast;

/**
 * Runs the read-books list's change once its source has the account; a refusal is shown.
 */
class SignInCallback {
    final ReadedBooksView view;
    final Runnable runnable;

    SignInCallback(ReadedBooksView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    void onSignedIn() {
        runnable.run();
    }

    void onSignInFailed(String message) {
        view.getAdapter().onLoadFailed();
        if (message != null && !message.isEmpty()) {
            DkToast.makeText(view.getContext(), message, 0).show();
        }
    }
}
