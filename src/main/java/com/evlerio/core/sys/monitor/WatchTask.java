/*
 * Timer task fired each second by ActivityMonitor; it hands the notification to TaskRunner instead
 * of calling listeners itself.
 */
package com.evlerio.core.sys.monitor;

import java.util.TimerTask;

class WatchTask extends TimerTask{
    final ActivityMonitor monitor;

    WatchTask(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.notifyListeners();
    }
}
