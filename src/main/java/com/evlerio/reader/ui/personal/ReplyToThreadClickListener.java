package com.evlerio.reader.ui.personal;

import android.view.View;

/**
 * The header's Send button opens the reply dialog for a reply to the thread itself.
 */
class ReplyToThreadClickListener implements View.OnClickListener {
    final FeedbackThreadPage page;

    ReplyToThreadClickListener(FeedbackThreadPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        FeedbackThreadPage.openReplyDialog(this.page, "");
    }
}
