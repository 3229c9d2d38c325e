/*
 * Click listener that passes any tap on its view to the controller's back handling.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AbkController controller;

    BackClickListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.requestBack();
    }
}
