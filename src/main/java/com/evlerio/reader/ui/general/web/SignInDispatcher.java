/*
 * Holds sign-in JSON from the web page. When run, it hands a SignInTask back to the bridge's
 * dispatch, which does the sign-in.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

class SignInDispatcher implements ThrowingRunnable {
    final JsBridge bridge;
    final String json;

    SignInDispatcher(JsBridge dkWebView, String str) {
        this.bridge = dkWebView;
        this.json = str;
    }

    public void run() throws Exception {
        this.bridge.dispatch(new SignInTask(this));
    }
}
