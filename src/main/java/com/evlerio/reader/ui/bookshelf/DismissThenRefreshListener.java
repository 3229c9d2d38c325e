/*
 * Click handler on the sign-in result dialog that backs out of the dialog and then has the
 * controller's sign-in presenter refresh.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class DismissThenRefreshListener implements View.OnClickListener {
    final SignInStatusController controller;
    final SignInResultDialog dialog;

    DismissThenRefreshListener(SignInStatusController signInStatusController, SignInResultDialog signInResultDialog) {
        this.controller = signInStatusController;
        this.dialog = signInResultDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so the refresh happens once the result view is gone.
        this.dialog.requestBack();
        this.controller.signInPresenter.refresh();
    }
}
