package fm.qingting.qtsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the QingTing SDK's activity tracker (part of its analytics, not rebuilt): it hears the
 * activities' lifecycle and reports nothing.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
