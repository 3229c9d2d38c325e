/*
 * Resolves the book's new id through DkPublic, passing the view's known new id, and then opens the
 * comment list page.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.DkPublic;

class ShowCommentListRunnable implements Runnable {
    final CommentView host;

    ShowCommentListRunnable(CommentView commentView) {
        host = commentView;
    }

    @Override
    public void run() {
        DkPublic.exchangeNewIdThenDo(host.book.getBookId(), host.newBookId, new ShowCommentListCallback(this), null);
    }
}
