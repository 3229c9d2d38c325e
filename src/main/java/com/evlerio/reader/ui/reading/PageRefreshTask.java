/*
 * Starts leaving the slide show. It tells the listener the slide show is hiding, then animates the
 * current frame back to its bounds on the laid-out page, with PageRefreshDoneTask as the
 * completion step.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.document.PageLayout;

class PageRefreshTask implements Runnable {
    final ReadingPageView pageView;

    PageRefreshTask(ReadingPageView readingPageView) {
        this.pageView = readingPageView;
    }

    @Override
    public void run() {
        PageLayout layout = this.pageView.readerFeature.getPageLayout();
        // Frame indices run across pages, so subtracting the page's first frame index gives the
        // index within this page: frame 7 on a page starting at frame 5 is 2.
        int i = this.pageView.frameIndex - layout.getFrameIndex(0);
        this.pageView.slideShowListener.onSlideShowHiding();
        this.pageView.frameView.hideFrame(layout.getFrameBounds(i), new PageRefreshDoneTask(this));
    }
}
