/*
 * Dismisses the owning share dialog each time it is run.
 */
package com.evlerio.reader.ui.account;

class DismissRunnable implements Runnable {
    final ShareDialog dialog;

    DismissRunnable(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
