package com.evlerio.core.sys;

/**
 * Work for the main thread's idle time (IdleQueue).
 */
public interface IdleRunnable {
    /**
     * @return true to run again at the next idle time
     */
    boolean idleRun();
}
