package com.evlerio.reader;

import android.app.Activity;
import android.app.Application;

/**
 * The application and the app's singleton.
 */
public class DkApp extends Application {
    private static DkApp sApp = null;

    public static DkApp get() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return DkMainActivity.class;
    }
}
