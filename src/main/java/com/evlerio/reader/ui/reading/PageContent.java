package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.domain.document.PointAnchor;
import com.evlerio.reader.ui.general.PageItem;

/**
 * One page of the open book in the reading page: its place in the document and its view.
 */
class PageContent implements PageItem {
    /** A page of the book's text or pictures. */
    static final int TYPE_CONTENT = 0;
    /** The page that offers the rest of the book for sale. */
    static final int TYPE_PURCHASE = 8;
    final int index;
    final DocPageView view;
    /** Being drawn off the main thread. */
    boolean rendering = false;
    /** Let go since it was last shown: a drawing that comes back is released. */
    boolean released = false;

    PageContent(int index, DocPageView view) {
        this.index = index;
        this.view = view;
        view.page = this;
    }

    @Override
    public View getView() {
        return view;
    }

    public PointAnchor getAnchor() {
        return new PointAnchor(index);
    }

    public int getPageType() {
        return TYPE_CONTENT;
    }
}
