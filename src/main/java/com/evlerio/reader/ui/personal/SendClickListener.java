package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * The send button hands off to send, which rejects empty text before posting.
 */
class SendClickListener implements View.OnClickListener {
    final ReplyDialog dialog;
    final FeedbackThreadPage thread;

    SendClickListener(ReplyDialog dialog2, FeedbackThreadPage thread2) {
        this.dialog = dialog2;
        this.thread = thread2;
    }

    @Override
    public void onClick(View v) {
        this.dialog.send();
    }
}
