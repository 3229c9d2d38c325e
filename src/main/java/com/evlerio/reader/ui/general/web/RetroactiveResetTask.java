/*
 * Resets the bridge's retroactive success value by setting it to an empty string when run.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

class RetroactiveResetTask implements ThrowingRunnable {
    final JsBridge bridge;

    RetroactiveResetTask(JsBridge dkWebView) {
        this.bridge = dkWebView;
    }

    public void run() throws Exception {
        this.bridge.setRetroactiveSucceed("");
    }
}
