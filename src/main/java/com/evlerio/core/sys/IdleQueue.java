package com.evlerio.core.sys;

/**
 * Runs IdleRunnables when the main thread has nothing else to do.
 */
public final class IdleQueue {
    private IdleQueue() {
    }

    public static void add(final IdleRunnable runnable) {
        TaskRunner.run(new IdleAddTask(runnable));
    }
}
