/*
 * Opens the thread page's reply dialog when a reply row is clicked, passing that reply's mPId to
 * FeedbackThreadPage.openReplyDialog.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.common.webservices.evlerio.DkFeedbackReply;

class ReplyClickListener implements View.OnClickListener {
    final FeedbackReplyAdapter adapter;
    final DkFeedbackReply reply;

    ReplyClickListener(FeedbackReplyAdapter adapter, DkFeedbackReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        FeedbackThreadPage.openReplyDialog(this.adapter.thread, this.reply.mPId);
    }
}
