/*
 * When the Weibo dialog's confirm button is clicked, hides the soft keyboard from the reason field
 * and then submits the share.
 */
package com.evlerio.reader.ui.account;

import android.view.View;

import com.evlerio.reader.ui.general.ReaderUi;

class ShareSubmitListener implements View.OnClickListener {
    final WeiboShareDialog dialog;

    ShareSubmitListener(WeiboShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReaderUi.hideSoftInput(dialog.getContext(), dialog.reasonEdit);
        dialog.submitShare();
    }
}
