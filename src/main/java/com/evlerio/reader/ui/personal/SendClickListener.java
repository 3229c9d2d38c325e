/*
 * Sends the reply dialog's text when its header send button is clicked, by calling
 * ReplyDialog.send.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final ReplyDialog dialog;
    final FeedbackThreadPage thread;

    SendClickListener(ReplyDialog dialog, FeedbackThreadPage thread) {
        this.dialog = dialog;
        this.thread = thread;
    }

    @Override
    public void onClick(View v) {
        this.dialog.send();
    }
}
