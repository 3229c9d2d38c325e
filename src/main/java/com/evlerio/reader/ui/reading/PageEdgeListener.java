/*
 * Passes page-view events on to the reading page. Reaching the first or last page shows a prompt,
 * and each page attach or detach is forwarded as a PageContent.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.ui.general.PageItem;
import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.general.PagesViewListener;
import com.evlerio.resources.Strings;

class PageEdgeListener implements PagesViewListener {
    final ReadingPage reader;

    PageEdgeListener(ReadingPage reader) {
        this.reader = reader;
    }

    @Override
    public void onFirstPageReached(PagesView pagesView) {
        reader.getReaderFeature().prompt(reader.getString(Strings.reading__shared__reach_first_page));
    }

    @Override
    public void onLastPageReached(PagesView pagesView) {
        reader.getReaderFeature().prompt(reader.getString(Strings.reading__shared__reach_last_page));
    }

    @Override
    public void onPageAttached(PagesView pagesView, PageItem pageContent) {
        // The cast throws if the page item is not a PageContent; the same holds for detach.
        reader.onPageAttached((PageContent) pageContent);
    }

    @Override
    public void onPageDetached(PagesView pagesView, PageItem pageContent) {
        reader.onPageDetached((PageContent) pageContent);
    }
}
