package com.evlerio.reader.ui.general;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import com.evlerio.core.ui.ItemsView;

/**
 * A vertical list of items, one per row.
 */
public class DkListView extends ItemsView {
    public DkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With seeking on, the scroll bar stays shown and can be dragged. */
    public void setSeekEnabled(boolean enabled) {
        setVerticalScrollBarEnabled(enabled);
        setScrollbarFadingEnabled(!enabled);
    }

    /**
     * Scrolls so that the item sits where gravity puts a box of its size inside area, which is in
     * viewport coordinates.
     */
    public void scrollToItem(int index, Rect area, int gravity) {
        Rect item = getItemBounds(index);
        Rect target = new Rect();
        Gravity.apply(gravity, item.width(), item.height(), area, target);
        scrollTo(getScrollX(), item.top - target.top);
    }
}
