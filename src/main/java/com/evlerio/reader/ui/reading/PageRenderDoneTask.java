/*
 * Runs once the frame has been shown: it refreshes the reader's pages, then tells the slide show
 * listener the slide show is shown.
 */
package com.evlerio.reader.ui.reading;

class PageRenderDoneTask implements Runnable {
    final PageRenderTask renderTask;

    PageRenderDoneTask(PageRenderTask pageRenderTask) {
        this.renderTask = pageRenderTask;
    }

    @Override
    public void run() {
        this.renderTask.pageView.readerFeature.refreshPages();
        this.renderTask.pageView.slideShowListener.onSlideShowShown();
    }
}
