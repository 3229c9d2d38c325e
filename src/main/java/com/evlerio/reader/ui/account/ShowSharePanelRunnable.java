/*
 * When run, moves input focus to the share dialog's input view within its activity, via
 * ReaderUi.focusInput.
 */
package com.evlerio.reader.ui.account;

import com.evlerio.reader.ui.general.ReaderUi;

class ShowSharePanelRunnable implements Runnable {
    final ShareDialog dialog;

    ShowSharePanelRunnable(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void run() {
        ReaderUi.focusInput(this.dialog.getActivity(), this.dialog.inputView);
    }
}
