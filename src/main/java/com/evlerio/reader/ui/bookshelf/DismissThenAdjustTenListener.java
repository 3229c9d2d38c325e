/*
 * Click handler on the sign-in result dialog that closes the dialog and then requests a resign for
 * the stored day count.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class DismissThenAdjustTenListener implements View.OnClickListener {
    final int dayCount;
    final SignInStatusController controller;
    final SignInResultDialog dialog;

    DismissThenAdjustTenListener(SignInStatusController signInStatusController, SignInResultDialog signInResultDialog, int i) {
        this.controller = signInStatusController;
        this.dialog = signInResultDialog;
        this.dayCount = i;
    }

    @Override
    public void onClick(View v) {
        this.dialog.requestBack();
        // resign receives ten per day, so 4 days gives 40.
        this.controller.resign(this.dayCount * 10);
    }
}
