/*
 * Sets a 45-minute sleep timer (45 × 60 × 1000 = 2700000 ms), records mode 2 so that TimerPanel
 * selects the 45-minute option when it next opens, then closes the panel.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class Timer45ClickListener implements android.view.View.OnClickListener {
    final TimerPanel panel;
    final AbkController controller;

    Timer45ClickListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        panel.controller.mPlayer.setSleepTimer(45 * 60 * 1000L);
        panel.controller.mPlayer.setMode(2);
        panel.dismiss();
    }
}
