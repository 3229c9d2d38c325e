/*
 * Click handler on the sign-in result dialog that closes the dialog and then calls showDetails on
 * the controller's sign-in presenter.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class DismissThenShowListener implements View.OnClickListener {
    final SignInStatusController controller;
    final SignInResultDialog dialog;

    DismissThenShowListener(SignInStatusController signInStatusController, SignInResultDialog signInResultDialog) {
        this.controller = signInStatusController;
        this.dialog = signInResultDialog;
    }

    @Override
    public void onClick(View v) {
        // The backing-out comes first, so the dialog is dismissed before the details appear.
        this.dialog.requestBack();
        this.controller.signInPresenter.showDetails();
    }
}
