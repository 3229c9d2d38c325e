package com.evlerio.core.sys;

import android.os.Handler;
import android.os.Looper;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs work on the main thread: posted, delayed, at a time, or at once when already there.
 */
public final class TaskRunner {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at the given time of SystemClock.uptimeMillis().
     */
    public static void postAtTime(Runnable runnable, long uptimeMillis) {
        sHandler.postAtTime(runnable, uptimeMillis);
    }

    public static void cancel(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }

    /**
     * Runs at once on the main thread, else posts there. A null runnable is skipped.
     */
    public static void run(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (onMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * Calls on the main thread and waits for the result; a failure is logged and gives null.
     */
    public static <T> T call(Callable<T> callable) {
        try {
            if (onMainThread()) {
                return callable.call();
            }
            FutureTask<T> task = new FutureTask<>(callable);
            post(task);
            return task.get();
        } catch (Exception e) {
            DiagnosticLogger.get().log(LogLevel.ERROR, "task", "call failed", e);
            return null;
        }
    }
}
