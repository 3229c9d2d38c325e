package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

/**
 * Runs a page's action; a failure is logged.
 */
class LoggedActionTask implements Runnable {
    final ThrowingRunnable action;

    LoggedActionTask(ThrowingRunnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        JsBridge.runLogged(this.action);
    }
}
