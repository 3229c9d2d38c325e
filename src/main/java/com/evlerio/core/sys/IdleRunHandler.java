package com.evlerio.core.sys;

import android.os.MessageQueue;

/**
 * Runs the runnable when the queue is idle; it stays while the runnable answers true.
 */
class IdleRunHandler implements MessageQueue.IdleHandler {
    final IdleRunnable runnable;

    IdleRunHandler(IdleRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean queueIdle() {
        return this.runnable.idleRun();
    }
}
