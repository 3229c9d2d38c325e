/*
 * Pager adapter for a reading page view that builds each page on demand as a CartoonPageSource
 * holding this adapter and the page index.
 */
package com.evlerio.reader.ui.reading;

class CartoonRenderer extends PagerAdapterBase {
    final ReadingPageView pageView;

    CartoonRenderer(ReadingPageView readingPageView) {
        this.pageView = readingPageView;
    }

    @Override
    public CartoonPageProvider createPage(int i) {
        return new CartoonPageSource(this, i);
    }
}
