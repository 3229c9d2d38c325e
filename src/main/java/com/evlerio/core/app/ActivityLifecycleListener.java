package com.evlerio.core.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hears the lifecycle of the app's activities, as registered with ManagedApp.addActivityLifecycleMonitor.
 * A listener overrides only the events it hears.
 */
public interface ActivityLifecycleListener {
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }
}
