/*
 * Opens the comment page for the current book by its UUID with the menu's context; it runs only
 * after the menu has hidden, and a book must be present.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.ui.store.comment.CommentPage;

class CommentRunnable implements Runnable {
    final CommentClickListener clickListener;

    CommentRunnable(CommentClickListener commentClickListener) {
        this.clickListener = commentClickListener;
    }

    @Override
    public void run() {
        CommentPage.open(this.clickListener.menuView.getContext(), this.clickListener.menuView.readingFeature.getBook().getBookUuid());
    }
}
