package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ui.general.BackListener;

/**
 * The header's back button goes back from the store page.
 */
class StorePageBackListener implements BackListener {
    final StorePageController controller;

    StorePageBackListener(StorePageController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onBack() {
        return this.controller.requestBack();
    }
}
