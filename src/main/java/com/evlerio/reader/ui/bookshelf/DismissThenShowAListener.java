/*
 * Click handler on the sign-in result dialog that backs out of the dialog and then asks the
 * sign-in presenter to show details.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class DismissThenShowAListener implements View.OnClickListener {
    final SignInStatusController controller;
    final SignInResultDialog dialog;

    DismissThenShowAListener(SignInStatusController signInStatusController, SignInResultDialog result) {
        this.controller = signInStatusController;
        this.dialog = result;
    }

    @Override
    public void onClick(View v) {
        // requestBack runs first, so the dialog is closed before the details are shown.
        this.dialog.requestBack();
        this.controller.signInPresenter.showDetails();
    }
}
