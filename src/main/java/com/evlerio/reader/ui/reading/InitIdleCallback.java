/*
 * Middle step of the init chain: at idle time it posts InitFinishTask through the reading view and
 * returns false.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.sys.IdleRunnable;

class InitIdleCallback implements IdleRunnable {
    final InitTask initTask;

    InitIdleCallback(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public boolean idleRun() {
        initTask.reader.readingView.runLater(new InitFinishTask(this));
        return false;
    }

}
