/*
 * Sets a 30-minute sleep timer (30 × 60 × 1000 = 1800000 ms), records mode 1 so that TimerPanel
 * selects the 30-minute option when it next opens, then closes the panel.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class Timer30ClickListener implements android.view.View.OnClickListener {
    final TimerPanel panel;
    final AbkController controller;

    Timer30ClickListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        panel.controller.mPlayer.setSleepTimer(30 * 60 * 1000L);
        panel.controller.mPlayer.setMode(1);
        panel.dismiss();
    }
}
