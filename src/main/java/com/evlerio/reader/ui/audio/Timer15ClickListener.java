/*
 * Sets a 15-minute sleep timer (15 × 60 × 1000 = 900000 ms), records mode 0 so that TimerPanel
 * selects the 15-minute option when it next opens, then closes the panel.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

class Timer15ClickListener implements android.view.View.OnClickListener {
    final TimerPanel panel;
    final AbkController controller;

    Timer15ClickListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        panel.controller.mPlayer.setSleepTimer(15 * 60 * 1000L);
        panel.controller.mPlayer.setMode(0);
        panel.dismiss();
    }
}
