package com.evlerio.core.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hears the lifecycle of the app's activities, as registered with ManagedApp.addActivityLifecycleMonitor.
 */
public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);
}
