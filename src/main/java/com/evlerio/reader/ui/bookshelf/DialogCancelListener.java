/*
 * Handles cancellation of a loading dialog: it marks the loading controller as cancelled, closes
 * it, and then dismisses its progress dialog.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.Cancelable;
import com.evlerio.core.app.OnCancelListener;

class DialogCancelListener implements OnCancelListener {
    final LoadingController dialog;

    DialogCancelListener(LoadingController loadingController) {
        this.dialog = loadingController;
    }

    @Override
    public void onCancel(Cancelable cancelable) {
        this.dialog.cancelled = true;
        this.dialog.close();
        this.dialog.progressDialog.dismiss();
    }
}
