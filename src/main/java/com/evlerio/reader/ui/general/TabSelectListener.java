package com.evlerio.reader.ui.general;

import android.view.View;

/**
 * Shows the page of the tapped tab.
 */
class TabSelectListener implements View.OnClickListener {
    final TabPagesController controller;
    final int index;

    TabSelectListener(TabPagesController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        controller.setCurrentPage(index);
    }
}
