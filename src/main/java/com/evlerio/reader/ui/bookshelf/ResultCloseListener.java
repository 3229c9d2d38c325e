/*
 * Click handler on the sign-in result dialog's close button. It only calls requestBack and does
 * not touch the controller.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class ResultCloseListener implements View.OnClickListener {
    final SignInResultDialog dialog;
    final SignInStatusController controller;

    ResultCloseListener(SignInResultDialog signInResultDialog, SignInStatusController signInStatusController) {
        this.dialog = signInResultDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        this.dialog.requestBack();
    }
}
