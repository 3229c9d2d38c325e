package com.evlerio.core.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An {@link ItemsView} in a grid of equal columns.
 */
public class GridItemsView extends ItemsView {
    private int mNumColumns = 1;

    public GridItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumns(int numColumns) {
        if (numColumns != mNumColumns) {
            mNumColumns = numColumns;
            refreshItems();
        }
    }

    @Override
    protected int getNumColumns() {
        return mNumColumns;
    }

    public void setDesiredColumnSpacing(int spacing) {
        setColumnSpacing(spacing);
    }
}
