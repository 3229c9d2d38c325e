/*
 * Confirm handler for UserTendencyDialog: it applies the current keys with finish set, so the
 * choice is stored and logged and the dialog fades out.
 */
package com.evlerio.reader.ui.surfing;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final UserTendencyDialog dialog;

    ConfirmClickListener(UserTendencyDialog userTendencyDialog) {
        this.dialog = userTendencyDialog;
    }

    @Override
    public void onClick(View view) {
        // Disabled first so that a second tap during the fade cannot apply and finish again.
        this.dialog.confirmView.setClickable(false);
        this.dialog.applySelection(this.dialog.selectedKeys, true);
    }
}
