/*
 * Posted task that removes one ActivityListener and stops the watch once none remain.
 */
package com.evlerio.core.sys.monitor;

class RemoveListenerTask implements Runnable {

    final ActivityMonitor monitor;
    final ActivityListener listener;

    RemoveListenerTask(ActivityMonitor monitor, ActivityListener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void run() {
        monitor.listeners.remove(this.listener);
        // Removing an unregistered listener still stops the watch if the list is already empty.
        if (monitor.listeners.isEmpty()) {
            monitor.stopWatch();
        }
    }
}
