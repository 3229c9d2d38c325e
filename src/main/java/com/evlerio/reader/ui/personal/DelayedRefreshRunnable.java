/*
 * Runnable that asks the host controller to refresh its view, with the flag true, when it runs.
 */
package com.evlerio.reader.ui.personal;

class DelayedRefreshRunnable implements Runnable {
    final PersonalController host;

    DelayedRefreshRunnable(PersonalController host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public void run() {
        PersonalController.refreshView(this.host, true);
    }
}
