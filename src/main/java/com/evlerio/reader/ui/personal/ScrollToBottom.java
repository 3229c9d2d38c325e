/*
 * Scrolls a reply thread's list to its end once layout is done.
 */
package com.evlerio.reader.ui.personal;

class ScrollToBottom implements Runnable {
    final LoadRepliesSession session;

    ScrollToBottom(LoadRepliesSession session) {
        this.session = session;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Content 1200 px tall in an 800 px view gives 400, which shows the last rows; when the
        // content fits, nothing scrolls.
        int visibleHeight = this.session.thread.listView.getContentHeight() - this.session.thread.listView.getHeight();
        if (visibleHeight > 0) {
            this.session.thread.listView.scrollTo(0, visibleHeight);
        }
    }
}
