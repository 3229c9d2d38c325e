/*
 * Forwards clicks on the timer control to the controller's setTimer, with no logic of its own.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class TimerClickListener implements View.OnClickListener {
    final AbkController controller;

    TimerClickListener(AbkController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.setTimer();
    }
}
