package com.evlerio.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An application that follows its activities: the top one, the running state they make, and the
 * lifecycle listeners registered with it.
 */
public abstract class ManagedApp extends Application {
    public enum RunningState {
        /** An activity of the app is started. */
        FOREGROUND,
        /** Activities are alive, none is started. */
        BACKGROUND,
        /** No activity of the app is alive. */
        UNDERGROUND
    }

    private static ManagedApp sManagedApp = null;
    private final List<Activity> mActivities = new ArrayList<>();
    private final List<ActivityLifecycleListener> mLifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<RunningStateListener> mRunningStateListeners = new CopyOnWriteArrayList<>();
    private RunningState mRunningState = RunningState.UNDERGROUND;
    private int mStartedCount = 0;

    public static ManagedApp get() {
        return sManagedApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sManagedApp = this;
        registerActivityLifecycleCallbacks(new LifecycleTracker());
    }

    /**
     * The most recently created activity that is still alive, or null when none is.
     */
    public Activity getTopActivity() {
        synchronized (mActivities) {
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    public RunningState getRunningState() {
        return mRunningState;
    }

    public void addOnRunningStateChangedListener(RunningStateListener listener) {
        mRunningStateListeners.add(listener);
    }

    public void removeOnRunningStateChangedListener(RunningStateListener listener) {
        mRunningStateListeners.remove(listener);
    }

    public void addActivityLifecycleMonitor(ActivityLifecycleListener listener) {
        mLifecycleListeners.add(listener);
    }

    public void removeActivityLifecycleMonitor(ActivityLifecycleListener listener) {
        mLifecycleListeners.remove(listener);
    }

    private void updateRunningState() {
        RunningState newState;
        if (mStartedCount > 0) {
            newState = RunningState.FOREGROUND;
        } else {
            newState = getTopActivity() != null ? RunningState.BACKGROUND : RunningState.UNDERGROUND;
        }
        RunningState oldState = mRunningState;
        if (oldState != newState) {
            mRunningState = newState;
            for (RunningStateListener listener : mRunningStateListeners) {
                listener.onRunningStateChanged(this, oldState, newState);
            }
        }
    }

    private class LifecycleTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (mActivities) {
                mActivities.add(activity);
            }
            for (ActivityLifecycleListener listener : mLifecycleListeners) {
                listener.onActivityCreated(activity, savedInstanceState);
            }
            updateRunningState();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mStartedCount++;
            updateRunningState();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (ActivityLifecycleListener listener : mLifecycleListeners) {
                listener.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleListener listener : mLifecycleListeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedCount = Math.max(0, mStartedCount - 1);
            updateRunningState();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed first, so listeners see the top activity that is left (null after the last).
            synchronized (mActivities) {
                mActivities.remove(activity);
            }
            for (ActivityLifecycleListener listener : mLifecycleListeners) {
                listener.onActivityDestroyed(activity);
            }
            updateRunningState();
        }
    }
}
