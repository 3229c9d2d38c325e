/*
 * Completion step of the dialog's fade-out: it dismisses the dialog and then runs the finish
 * callback.
 */
package com.evlerio.reader.ui.surfing;

class DismissRunnable implements Runnable {
    final UserTendencyDialog dialog;

    DismissRunnable(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
        // The dialog may have been built without a callback.
        if (this.dialog.finishCallback != null) {
            this.dialog.finishCallback.run();
        }
    }
}
