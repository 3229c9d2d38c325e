/*
 * Forwards clicks on the speed control to the controller's setSpeed, with no logic of its own.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class SpeedClickListener implements View.OnClickListener {
    final AbkController controller;

    SpeedClickListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.setSpeed();
    }
}
