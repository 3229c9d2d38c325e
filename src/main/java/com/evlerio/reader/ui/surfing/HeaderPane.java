package com.evlerio.reader.ui.surfing;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The store page's panes: the frame of the tab pages and, over its top, the header (the title, and
 * the tab strip pinned at its bottom), which scrolls up by its offset until only the strip shows.
 */
class HeaderPane {
    final FrameLayout frame;
    private final FrameLayout contentView;
    private final LinearLayout headerView;
    private final LinearLayout pinnedView;
    private int topOffset = 0;
    private int headerOffset = 0;

    HeaderPane(Context context) {
        frame = new FrameLayout(context);
        contentView = new FrameLayout(context);
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setBackgroundColor(Color.WHITE);
        pinnedView = new LinearLayout(context);
        pinnedView.setBackgroundColor(Color.rgb(245, 245, 245));
        headerView.addView(pinnedView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    ViewGroup getContentView() {
        return contentView;
    }

    ViewGroup getHeaderView() {
        return headerView;
    }

    ViewGroup getPinnedView() {
        return pinnedView;
    }

    /** Where the header ends over the content while the content is at its top. */
    int getHeaderBottom() {
        return Math.max(topOffset, headerView.getHeight());
    }

    void setTopOffset(int offset) {
        topOffset = offset;
    }

    int getHeaderOffset() {
        return headerOffset;
    }

    /** Moves the header up by -offset (0 shows it whole). */
    void setHeaderOffset(int offset) {
        headerOffset = offset;
        headerView.setTranslationY(offset);
    }

    View getTabView(int index) {
        return pinnedView.getChildAt(index);
    }
}
