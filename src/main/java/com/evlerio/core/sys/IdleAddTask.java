package com.evlerio.core.sys;

import android.os.Looper;

/**
 * Adds the runnable to the idle handlers of the thread it runs on.
 */
class IdleAddTask implements Runnable {
    final IdleRunnable runnable;

    IdleAddTask(IdleRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Looper.myQueue().addIdleHandler(new IdleRunHandler(this.runnable));
    }
}
