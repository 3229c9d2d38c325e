package com.evlerio.reader.ui.surfing;

import android.view.View;

class ScrollTopClickListener implements View.OnClickListener {
    final SurfingController controller;

    ScrollTopClickListener(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void onClick(View view) {
        this.controller.scrollToTop();
    }
}
