/*
 * Refreshes the CommentView reached from a popup through its callback chain.
 */
package com.evlerio.reader.ui.reading;

class RefreshRunnable implements Runnable {
    final CommentPopupView holder;

    RefreshRunnable(CommentPopupView popup) {
        holder = popup;
    }

    @Override
    public void run() {
        holder.callback.host.host.host.refresh();
    }
}
