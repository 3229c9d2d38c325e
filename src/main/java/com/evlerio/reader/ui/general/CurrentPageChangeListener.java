package com.evlerio.reader.ui.general;

public interface CurrentPageChangeListener {
    void onCurrentPageChanged(PagesView pagesView, PageItem oldPage, PageItem newPage);
}
