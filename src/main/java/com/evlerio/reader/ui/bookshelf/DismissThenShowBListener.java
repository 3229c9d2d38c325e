/*
 * Click handler on the sign-in result dialog that backs out of the dialog and then asks the
 * sign-in presenter to show more.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class DismissThenShowBListener implements View.OnClickListener {
    final SignInStatusController controller;
    final SignInResultDialog dialog;

    DismissThenShowBListener(SignInStatusController signInStatusController, SignInResultDialog result) {
        this.controller = signInStatusController;
        this.dialog = result;
    }

    @Override
    public void onClick(View v) {
        // The dialog is backed out of first, so it is closed before showMore runs.
        this.dialog.requestBack();
        this.controller.signInPresenter.showMore();
    }
}
