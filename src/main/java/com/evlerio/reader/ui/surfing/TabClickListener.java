/*
 * Tab click handler that selects its tab on the surfing controller and then loads it, in that
 * order.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final int tabIndex;
    final SurfingController controller;

    TabClickListener(SurfingController surfingController, int i) {
        this.controller = surfingController;
        this.tabIndex = i;
    }

    @Override
    public void onClick(View view) {
        this.controller.selectTab(this.tabIndex);
        this.controller.loadTab(this.tabIndex);
    }
}
