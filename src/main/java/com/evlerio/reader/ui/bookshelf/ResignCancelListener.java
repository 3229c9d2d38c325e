/*
 * Click handler for the cancel button of the resign dialog; it only dismisses the dialog, so no
 * resign is requested.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class ResignCancelListener implements View.OnClickListener {
    final ResignDialog dialog;
    final SignInStatusController controller;

    ResignCancelListener(ResignDialog resignDialog, SignInStatusController signInStatusController) {
        this.dialog = resignDialog;
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
