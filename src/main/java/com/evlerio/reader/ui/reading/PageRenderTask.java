/*
 * Shows one frame in the slide show. It makes sure the current page layout contains the item's
 * anchor, finds the frame's bounds on that page, and has the frame view show the provider's frame
 * from those bounds. PageRenderDoneTask runs as the completion step.
 */
package com.evlerio.reader.ui.reading;

import android.graphics.Rect;

import com.evlerio.reader.domain.document.PageLayout;
import com.evlerio.reader.domain.document.PositionedItem;

class PageRenderTask implements Runnable {
    final ReadingPageView pageView;
    final PositionedItem item;
    final int frameIndex;

    PageRenderTask(ReadingPageView readingPageView, PositionedItem positionedItem, int i) {
        this.pageView = readingPageView;
        this.item = positionedItem;
        this.frameIndex = i;
    }

    @Override
    public void run() {
        PageLayout layout = this.pageView.readerFeature.getPageLayout();
        // The layout must be complete before its anchor range is read.
        layout.ensureLaidOut();
        // Move to the item's page first when the current layout does not contain it
        if (!layout.getAnchorRange().contains(this.item.getAnchor())) {
            this.pageView.readerFeature.gotoAnchor(this.item.getAnchor());
            // The layout is fetched again after gotoAnchor, because the old reference would give
            // bounds from the page that was current before.
            layout = this.pageView.readerFeature.getPageLayout();
        }
        // The same conversion from a global to a per-page frame index as in PageRefreshTask.
        Rect rect = layout.getFrameBounds(this.frameIndex - layout.getFrameIndex(0));
        this.pageView.frameView.showFrame(this.pageView.frameProvider.getFrame(this.frameIndex), rect, new PageRenderDoneTask(this));
    }
}
