package fm.qingting.agent.common;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the QingTing analytics agent's thread pool (the SDK part is not served).
 */
public final class ThreadPool {
    private static final Executor sExecutor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static Executor getExecutor() {
        return sExecutor;
    }
}
