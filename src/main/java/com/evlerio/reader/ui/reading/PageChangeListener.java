/*
 * Reacts to a change of current page, ignoring a null new page. For a real one it may report a
 * purchase-page event, moves the current anchor into previous, stores the new page's anchor, and
 * then notifies the reading page of the page change and the reading-position change, in that
 * order.
 */
package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.UmengManager;
import com.evlerio.reader.ui.general.CurrentPageChangeListener;
import com.evlerio.reader.ui.general.PageItem;
import com.evlerio.reader.ui.general.PagesView;

class PageChangeListener implements CurrentPageChangeListener {
    final ReadingPage reader;

    PageChangeListener(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void onCurrentPageChanged(PagesView pagesView, PageItem prevPageContent, PageItem curPageContent) {
        if (curPageContent != null) {
            View view = curPageContent.getView();
            // page type 8 is reported as the purchase page
            if (view instanceof PageContentView && ((PageContentView) view).page.getPageType() == PageContent.TYPE_PURCHASE) {
                UmengManager.get().onEvent("READING_PURCHASE_PAGE_V2", "SHOW");
            }

            // Any pending navigation is dropped once a page change has arrived.
            reader.pendingNavigation = null;
            // Previous must be copied before current is overwritten, or both would hold the new
            // anchor.
            reader.previousPageAnchor = reader.currentPageAnchor;
            // Throws if the page item is not a PageContent.
            reader.currentPageAnchor = ((PageContent) curPageContent).getAnchor();
            reader.onPageChanged((PageContent) prevPageContent, (PageContent) curPageContent);
            reader.onReadingPositionChanged(reader.previousPageAnchor, reader.readingView.getCurrentAnchor());
        }
    }
}
