package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.evlerio.core.ui.ItemsAdapter;

/**
 * Shows one page at a time of the adapter that the subclass creates, and rebuilds its pages when
 * the adapter reports a change, keeping the page it shows.
 */
public abstract class FlipperView extends ViewFlipper {
    private final ItemsAdapter mAdapter;

    public FlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = createAdapter();
        mAdapter.registerObserver(new FlipperPagesObserver(this));
        refreshPages();
    }

    protected abstract FlipperAdapter createFlipperAdapter();

    protected ItemsAdapter createAdapter() {
        return createFlipperAdapter();
    }

    final void refreshPages() {
        int shown = getDisplayedChild();
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View page = mAdapter.getItemView(i, old, this);
            if (page != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(page, i);
            }
        }
        while (getChildCount() > count) {
            removeViewAt(count);
        }
        if (count > 0) {
            setDisplayedChild(Math.min(shown, count - 1));
        }
    }
}
