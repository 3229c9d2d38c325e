/*
 * Runs once DkPublic has resolved a book id: it builds a CommentPopupView on a context taken from
 * the CommentView reached through host.host.host, logs a tip click event, and shows the popup
 * smoothly.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.statistics.Statistics;

class CommentPopupCallback implements ResultCallback {
    final CommentAccountQueryListener host;

    CommentPopupCallback(CommentAccountQueryListener accountQueryListener) {
        host = accountQueryListener;
    }

    @Override
    public void run(Object bookId) {
        // The cast throws if the resolved value is not a String.
        showCommentPopup((String) bookId);
    }

    public void showCommentPopup(String fullHtmlUrl) {
        CommentPopupView popup = new CommentPopupView(this, ManagedContext.from(host.host.host.getContext()), fullHtmlUrl);
        Statistics.get().logEvent("tip", "click", "reading_comment_page_tip_entrance", false);
        host.host.host.readerFeature.showPopupSmoothly(popup, null);
    }
}
