/*
 * Passes a value from the web page to the PageNotifyFeature of the bridge's context, with empty
 * strings for the other two arguments. Nothing happens when that feature is absent.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.ui.general.PageNotifyFeature;

class PageNotifyTask implements ThrowingRunnable {
    final JsBridge bridge;
    final String value;

    PageNotifyTask(JsBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public void run() throws Exception {
        PageNotifyFeature pageNotifyFeature = (PageNotifyFeature) this.bridge.controller.getContext().queryFeature(PageNotifyFeature.class);
        if (pageNotifyFeature != null) {
            pageNotifyFeature.notifyPage("", this.value, "");
        }
    }
}
