package com.evlerio.reader.ui.welcome;

import android.view.KeyEvent;
import android.view.View;

/** A key pressed while the tip shows dismisses it. */
class TipKeyListener implements View.OnKeyListener {
    final GuideTipController controller;

    TipKeyListener(GuideTipController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && this.controller.currentTipView != null) {
            this.controller.currentTipView.dismiss();
        }
        return true;
    }
}
