package com.evlerio.reader.ui.surfing;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SurfingController controller;

    RefreshClickListener(SurfingController surfingController) {
        this.controller = surfingController;
    }

    @Override
    public void onClick(View view) {
        this.controller.refreshPage();
    }
}
