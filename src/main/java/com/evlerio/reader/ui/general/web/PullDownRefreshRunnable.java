package com.evlerio.reader.ui.general.web;

/**
 * Starts the refresh that a pull-down let go at "release to refresh" asked for.
 */
class PullDownRefreshRunnable implements Runnable {
    final PullDownScrollListener listener;

    PullDownRefreshRunnable(PullDownScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.view.startRefresh();
    }
}
