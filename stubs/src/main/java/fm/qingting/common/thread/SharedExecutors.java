package fm.qingting.common.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the QingTing SDK's common thread helper (its library is not served): a shared pool
 * for work off the main thread.
 */
public final class SharedExecutors {
    public static final Executor COMPUTATION_EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private SharedExecutors() {
    }
}
