package com.evlerio.core.sys;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public final class ThreadUtils {
    private static final ExecutorService sBackground = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void runInBackground(Runnable runnable) {
        sBackground.execute(runnable);
    }
}
