package com.evlerio.reader.ui.welcome;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the tip dismisses it. */
class TipTouchListener implements View.OnTouchListener {
    final GuideTipController controller;

    TipTouchListener(GuideTipController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && this.controller.currentTipView != null) {
            this.controller.currentTipView.dismiss();
        }
        return true;
    }
}
