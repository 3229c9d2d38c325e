package com.evlerio.reader.ui.general;

public interface PagesViewListener {
    void onFirstPageReached(PagesView pagesView);

    void onLastPageReached(PagesView pagesView);

    void onPageAttached(PagesView pagesView, PageItem page);

    void onPageDetached(PagesView pagesView, PageItem page);
}
