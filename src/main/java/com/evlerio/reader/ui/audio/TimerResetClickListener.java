/*
 * Clears the sleep timer by passing -1 ms to the player and sets mode -1, which TimerPanel shows
 * as no option selected, then dismisses the panel.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class TimerResetClickListener implements android.view.View.OnClickListener {
    final TimerPanel panel;
    final AbkController controller;

    TimerResetClickListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        panel.controller.mPlayer.setSleepTimer(-1L);
        panel.controller.mPlayer.setMode(-1);
        panel.dismiss();
    }
}
