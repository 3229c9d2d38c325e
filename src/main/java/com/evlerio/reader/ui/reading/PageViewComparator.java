package com.evlerio.reader.ui.reading;

import android.view.View;

import com.evlerio.reader.domain.document.Anchor;

import java.util.Comparator;

class PageViewComparator implements Comparator {
    final ReadingController controller;

    PageViewComparator(ReadingController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Object page1, Object page2) {
        return compareViews((View) page1, (View) page2);
    }

    /**
     * Orders page views by page anchor; anchors neither before nor after each other compare equal.
     * The cast throws if a view is not a PageContentView.
     */
    public int compareViews(View page1, View page2) {
        PageContentView view1 = (PageContentView) page1;
        PageContentView view2 = (PageContentView) page2;
        if (view1.getPageDrawable().getPageAnchor().isBefore((Anchor) view2.getPageDrawable().getPageAnchor())) {
            return -1;
        }
        if (view1.getPageDrawable().getPageAnchor().isAfter(view2.getPageDrawable().getPageAnchor())) {
            return 1;
        }
        return 0;
    }
}
