/*
 * Polling step for ExitTask. While the menu, floating panel or side panel is still showing, it
 * posts this same instance again through the reading view; once none is showing, it runs the exit
 * callback if there is one.
 */
package com.evlerio.reader.ui.reading;

class ExitRetryTask implements Runnable {
    final ExitTask parent;

    ExitRetryTask(ExitTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.reader.isMenuShowing()) {
            parent.reader.readingView.runLater(this);
        } else if (parent.reader.floatingPanel != null && parent.reader.floatingPanel.isShowing()) {
            parent.reader.readingView.runLater(this);
        } else if (parent.reader.sidePanel != null && parent.reader.sidePanel.isShowing()) {
            parent.reader.readingView.runLater(this);
        } else if (parent.callback != null) {
            parent.callback.run();
        }
    }
}
