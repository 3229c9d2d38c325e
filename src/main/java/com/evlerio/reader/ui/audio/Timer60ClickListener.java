/*
 * Sets a 60-minute sleep timer (60 × 60 × 1000 = 3600000 ms), records mode 3 so that TimerPanel
 * selects the 60-minute option when it next opens, then closes the panel.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class Timer60ClickListener implements android.view.View.OnClickListener {
    final TimerPanel panel;
    final AbkController controller;

    Timer60ClickListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        panel.controller.mPlayer.setSleepTimer(60 * 60 * 1000L);
        panel.controller.mPlayer.setMode(3);
        panel.dismiss();
    }
}
