/*
 * Posted task that registers one ActivityListener and makes sure the one-second watch is running.
 */
package com.evlerio.core.sys.monitor;

class AddListenerTask implements Runnable {
    final ActivityMonitor monitor;
    final ActivityListener listener;

    AddListenerTask(ActivityMonitor monitor, ActivityListener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void run() {
        // addIfAbsent skips duplicates, and startWatch does nothing if a task is already
        // scheduled.
        monitor.listeners.addIfAbsent(this.listener);
        monitor.startWatch();
    }
}
