package com.evlerio.reader.ui.surfing;

import android.view.View;

/**
 * Starts the tabs' content below the header whenever the header is laid out.
 */
class HeaderLayoutListener implements View.OnLayoutChangeListener {
    final SurfingController controller;

    HeaderLayoutListener(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.controller.applyHeaderHeight(bottom - top);
    }
}
