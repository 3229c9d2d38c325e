/*
 * Runnable wrapper that calls refresh on the account summary controller when it runs.
 */
package com.evlerio.reader.ui.personal;

class RefreshTask
implements Runnable {
    final AccountSummaryController controller;

    RefreshTask(AccountSummaryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.refresh();
    }
}
