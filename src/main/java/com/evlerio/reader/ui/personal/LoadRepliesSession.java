/*
 * Fetches one page of a feedback thread's replies from FeedbackService, starting at offset, and
 * appends them to the page's replies list. It then turns the list adapter's loading state off and
 * scrolls the list to the bottom once layout is done.
 */
package com.evlerio.reader.ui.personal;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkFeedbackReply;
import com.evlerio.reader.common.webservices.evlerio.FeedbackService;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resources.Strings;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import java.util.List;

class LoadRepliesSession extends WebSession {
    final int offset;
    final FeedbackThreadPage thread;
    WebResult<List<DkFeedbackReply>> result = new WebResult<>();

    LoadRepliesSession(FeedbackThreadPage thread, SessionConfig sessionConfig, int offset) {
        super(sessionConfig);
        this.thread = thread;
        this.offset = offset;
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionTry() throws Exception {
        this.result = new FeedbackService(this, MiAccountManager.get(this.thread.getContext())).getReplies(this.thread.threadId, this.offset);
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionSucceeded() {
        // Code 0 means success here. Any other code shows the server's message as a toast and adds
        // nothing, but loading still ends and the scroll still runs.
        if (this.result.code == 0) {
            this.thread.replies.addAll(this.result.value);
        } else {
            DkToast.makeText(this.thread.getContext(), this.result.message, 0).show();
        }
        this.thread.listView.getAdapter().setLoading(false);
        // Waiting for layout lets the new rows count toward the content height that ScrollToBottom
        // reads.
        ViewUtils.runAfterLayout(this.thread.listView, new ScrollToBottom(this));
    }

    @Override // com.evlerio.reader.common.webservices.WebSession
    protected void onSessionFailed() {
        DkToast.makeText(this.thread.getContext(), Strings.general__shared__network_error, 0).show();
        // No scroll is scheduled here, since nothing was added.
        this.thread.listView.getAdapter().setLoading(false);
    }
}
