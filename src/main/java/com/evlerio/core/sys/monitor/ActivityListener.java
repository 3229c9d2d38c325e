package com.evlerio.core.sys.monitor;

/**
 * Hears ActivityMonitor's tick, once a second while the app has an activity.
 */
public interface ActivityListener {
    void onTick();
}
