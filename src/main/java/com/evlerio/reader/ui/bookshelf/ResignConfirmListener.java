/*
 * Click handler for the confirm button of the resign dialog. It closes the dialog and then
 * requests a resign for the stored number of sign-in days.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class ResignConfirmListener implements View.OnClickListener {
    final ResignDialog dialog;
    final SignInStatusController controller;
    final int signInDays;

    ResignConfirmListener(ResignDialog resignDialog, SignInStatusController signInStatusController, int i) {
        this.dialog = resignDialog;
        this.controller = signInStatusController;
        this.signInDays = i;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The dialog closes first, then resign gets ten per day, so 5 days sends 50.
        this.dialog.controller.resign(this.signInDays * 10);
    }
}
