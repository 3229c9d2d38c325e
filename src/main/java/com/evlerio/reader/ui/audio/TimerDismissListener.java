/*
 * TimerPanel registers this as its dismiss listener. When the dialog reports dismissal, it calls
 * the controller's refreshTimer; the duration and reset listeners update the player before they
 * dismiss.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.ui.BaseDialog;
import com.evlerio.core.ui.OnDialogDismissListener;

class TimerDismissListener implements OnDialogDismissListener {
    final TimerPanel panel;
    final AbkController controller;

    TimerDismissListener(TimerPanel panel, AbkController controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        panel.controller.refreshTimer();
    }
}
