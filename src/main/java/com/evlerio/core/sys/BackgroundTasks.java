package com.evlerio.core.sys;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread: each task on a pooled thread, or in order in a named queue.
 */
public final class BackgroundTasks {
    private static final ExecutorService sPool = Executors.newCachedThreadPool();
    private static final Map<String, ExecutorService> sQueues = new HashMap<>();

    private BackgroundTasks() {
    }

    public static void run(Runnable runnable) {
        sPool.execute(runnable);
    }

    /**
     * Tasks of one queue name run one after another, in the order given.
     */
    public static void runInQueue(Runnable runnable, String queueName) {
        ExecutorService queue;
        synchronized (sQueues) {
            queue = sQueues.get(queueName);
            if (queue == null) {
                queue = Executors.newSingleThreadExecutor();
                sQueues.put(queueName, queue);
            }
        }
        queue.execute(runnable);
    }
}
