/*
 * Closes the timer panel without changing the player's sleep timer or mode, unlike the duration
 * and reset listeners, which set both first.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class TimerCloseClickListener implements android.view.View.OnClickListener {
    final TimerPanel panel;
    final AbkController controller;

    TimerCloseClickListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        panel.dismiss();
    }
}
