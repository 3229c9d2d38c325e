/*
 * Closes the reply dialog when the header's back control is used, and returns true from onBack to
 * report the back as handled.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.ui.general.BackListener;

class DismissOnBackListener implements BackListener {
    final ReplyDialog dialog;
    final FeedbackThreadPage thread;

    DismissOnBackListener(ReplyDialog dialog, FeedbackThreadPage thread) {
        this.dialog = dialog;
        this.thread = thread;
    }

    @Override // com.evlerio.reader.ui.general.BackListener
    public boolean onBack() {
        this.dialog.dismiss();
        return true;
    }
}
