/*
 * One tick: calls onTick on each listener in the list as it stood when iteration began.
 */
package com.evlerio.core.sys.monitor;

class NotifyListenersTask implements Runnable {
    final ActivityMonitor monitor;

    NotifyListenersTask(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        for (ActivityListener listener : monitor.listeners) {
            listener.onTick();
        }
    }
}
