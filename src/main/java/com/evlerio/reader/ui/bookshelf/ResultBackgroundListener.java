/*
 * Click handler on the sign-in result dialog's background. A tap there backs out of the dialog, as
 * the close button does.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class ResultBackgroundListener implements View.OnClickListener {
    final SignInResultDialog dialog;
    final SignInStatusController controller;

    ResultBackgroundListener(SignInResultDialog signInResultDialog, SignInStatusController signInStatusController) {
        this.dialog = signInResultDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        this.dialog.requestBack();
    }
}
