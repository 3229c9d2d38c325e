package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

/**
 * Sets the header's section tabs as a page's JSON describes them.
 */
class HeaderTabsAction implements ThrowingRunnable {
    final StorePageController controller;
    final String json;

    HeaderTabsAction(StorePageController controller, String json) {
        this.controller = controller;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        this.controller.setHeaderTabs(new JSONObject(this.json));
    }
}
