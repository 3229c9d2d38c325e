/*
 * When the Weibo dialog's popup is cancelled before its sharer has finished, clears the sharing
 * flag, re-enables the confirm button and tells the sharer the share was cancelled.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.core.app.Cancelable;
import com.evlerio.core.app.OnCancelListener;

class ShareCancelListener implements OnCancelListener {
    final WeiboShareDialog dialog;

    ShareCancelListener(WeiboShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(Cancelable dialog) {
        if (!this.dialog.sharer.isShareFinish()) {
            this.dialog.sharing = false;
            this.dialog.confirmButton.setEnabled(true);
            this.dialog.sharer.updateShareCancel();
        }
    }
}
