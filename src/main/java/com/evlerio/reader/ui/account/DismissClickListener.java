/*
 * Closes the owning share dialog when its view is clicked.
 */
package com.evlerio.reader.ui.account;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    DismissClickListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
