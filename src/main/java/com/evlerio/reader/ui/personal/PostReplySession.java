/*
 * Posts the text of a ReplyDialog as a reply in its feedback thread through FeedbackService, using
 * the thread page's threadId and the dialog's own threadId. The dialog's progress indicator is
 * closed in every outcome. On success the dialog closes, newer replies are loaded, and the
 * thread's listener is told.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkFeedbackReply;
import com.evlerio.reader.common.webservices.evlerio.FeedbackService;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;
import com.xiaomi.passport.accountmanager.MiAccountManager;

class PostReplySession extends WebSession {
    final ReplyDialog dialog;
    WebResult<Void> result = new WebResult<>();

    PostReplySession(ReplyDialog dialog, SessionConfig sessionConfig) {
        super(sessionConfig);
        this.dialog = dialog;
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionTry() throws Exception {
        this.result = new FeedbackService(this, MiAccountManager.get(this.dialog.getContext())).postReply(this.dialog.thread.threadId, this.dialog.content.getText().toString(), this.dialog.threadId);
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionSucceeded() {
        // The progress is dismissed before the code is checked, so it also closes when the server
        // reports an error.
        this.dialog.progress.dismiss();
        if (this.result.code == 0) {
            this.dialog.dismiss();
            DkToast.makeText(this.dialog.getContext(), Strings.personal__feedback_thread_view__succeed, 0).show();
            FeedbackThreadPage thread = this.dialog.thread;
            // Loading from the last reply's mPosition appends only newer replies; an empty thread
            // loads them all.
            FeedbackThreadPage.loadReplies(thread, thread.replies.isEmpty() ? 0 : ((DkFeedbackReply) thread.replies.get(thread.replies.size() - 1)).mPosition);
            // The listener receives the thread page's position field.
            this.dialog.thread.listener.onPosted(this.dialog.thread.position);
            return;
        }
        // A nonzero code keeps the dialog open with its text and shows the server's message.
        DkToast.makeText(this.dialog.getContext(), this.result.message, 0).show();
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionFailed() {
        this.dialog.progress.dismiss();
        // The dialog stays open, so the same text can be sent again.
        DkToast.makeText(this.dialog.getContext(), Strings.general__shared__network_error, 0).show();
    }
}
