/*
 * Runs after the frame view has hidden its frame. It makes the frame container invisible (4 is
 * View.INVISIBLE), updates the reader's view state, and fades the frame view out of the container
 * to alpha zero.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.ui.AlphaTransition;

class PageRefreshDoneTask implements Runnable {
    final PageRefreshTask refreshTask;

    PageRefreshDoneTask(PageRefreshTask pageRefreshTask) {
        this.refreshTask = pageRefreshTask;
    }

    @Override
    public void run() {
        this.refreshTask.pageView.frameContainer.setVisibility(4);
        this.refreshTask.pageView.readerFeature.updateViewState(0, 2);
        this.refreshTask.pageView.frameContainer.hideChild(this.refreshTask.pageView.frameView, new AlphaTransition(0.0f));
    }
}
