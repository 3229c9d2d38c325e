package com.evlerio.core.sys;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * Runs IdleRunnables when the main thread has nothing else to do.
 */
public final class IdleQueue {
    private IdleQueue() {
    }

    public static void add(final IdleRunnable runnable) {
        TaskRunner.run(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        return runnable.idleRun();
                    }
                });
            }
        });
    }
}
