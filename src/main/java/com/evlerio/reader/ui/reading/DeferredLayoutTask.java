/*
 * Idle task that calls refreshLayout on the controller's reading page and returns false after that
 * single refresh.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.IdleRunnable;

class DeferredLayoutTask implements IdleRunnable {
    final ReadingController controller;

    DeferredLayoutTask(ReadingController controller) {
        this.controller = controller;
    }

    @Override
    public boolean idleRun() {
        controller.readingPage.refreshLayout();
        return false;
    }
}
