package com.evlerio.reader.ui.surfing;

import android.view.View;

class PopViewRunnable implements Runnable {
    final SurfingController controller;
    final View view;

    PopViewRunnable(SurfingController surfingController, View view) {
        this.controller = surfingController;
        this.view = view;
    }

    @Override
    public void run() {
        this.controller.popView(this.view);
    }
}
