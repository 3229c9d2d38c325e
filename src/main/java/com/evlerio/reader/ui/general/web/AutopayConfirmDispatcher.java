/*
 * Holds a book uuid payload. When run, it hands an AutopayConfirmTask back to the bridge's
 * dispatch, and that task does the confirmation.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

class AutopayConfirmDispatcher implements ThrowingRunnable {
    final JsBridge bridge;
    final String payload;

    AutopayConfirmDispatcher(JsBridge dkWebView, String str) {
        this.bridge = dkWebView;
        this.payload = str;
    }

    public void run() throws Exception {
        this.bridge.dispatch(new AutopayConfirmTask(this));
    }
}
