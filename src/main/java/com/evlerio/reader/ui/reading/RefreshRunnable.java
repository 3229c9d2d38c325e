package com.evlerio.reader.ui.reading;

/**
 * Refreshes the CommentView reached through the popup's chain of outer references.
 */
class RefreshRunnable implements Runnable {
    final CommentView$2$1$1$1 holder;

    RefreshRunnable(CommentView$2$1$1$1 popup) {
        holder = popup;
    }

    @Override
    public void run() {
        holder.this$3.host.host.host.refresh();
    }
}
