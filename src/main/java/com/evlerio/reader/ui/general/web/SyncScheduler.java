/*
 * Builds a Handler whose callback is a SyncMessageHandler. It then dispatches a SyncStarter, which
 * turns auto sync on and posts to that handler.
 */
package com.evlerio.reader.ui.general.web;

import android.os.Handler;

import com.evlerio.core.sys.ThrowingRunnable;

class SyncScheduler implements ThrowingRunnable {
    final JsBridge bridge;

    SyncScheduler(JsBridge bridge) {
        this.bridge = bridge;
    }

    public void run() throws Exception {
        // The Handler binds to the looper of the thread running this method, so that thread needs
        // one.
        Handler handler = new Handler(new SyncMessageHandler(this));
        this.bridge.dispatch(new SyncStarter(this, handler));
    }
}
