/*
 * Forwards a click on its view to the owning share dialog's performShare, which carries out the
 * share.
 */
package com.evlerio.reader.ui.account;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ActionClickListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.performShare();
    }
}
