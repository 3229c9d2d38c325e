package com.evlerio.reader.ui.bookshelf;

import android.view.View;

/**
 * The panel's resign button: asks to buy the missed days back.
 */
class ResignClickListener implements View.OnClickListener {
    final SignInStatusController controller;

    ResignClickListener(SignInStatusController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        new ResignDialog(controller, controller.getContext(), controller.getMissedDays()).show();
    }
}
