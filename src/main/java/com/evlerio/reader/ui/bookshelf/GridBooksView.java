/*
 * A GridItemsView for book covers that takes its padding and spacing from shared dimension
 * resources, and works out its column count from the inner width each time it is measured.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.SharedRes;
import com.evlerio.core.ui.GridItemsView;
import com.evlerio.reader.ui.general.ReaderUi;

public class GridBooksView extends GridItemsView {
    /**
     * Delegates to the two-argument constructor with null attributes, so the same padding and
     * spacing are applied.
     */
    public GridBooksView(Context context) {
        this(context, null);
    }

    public GridBooksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int horzPadding = getResources().getDimensionPixelSize(SharedRes.dimen.general__shared__cover_grid_horz_padding);
        int vertPadding = getResources().getDimensionPixelSize(SharedRes.dimen.general__shared__cover_grid_vert_padding);
        setDesiredColumnSpacing(getResources().getDimensionPixelSize(SharedRes.dimen.general__shared__cover_grid_space));
        setRowSpacing(getResources().getDimensionPixelSize(SharedRes.dimen.general__shared__cover_grid_row_space));
        setPadding(horzPadding, vertPadding, horzPadding, vertPadding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 0 is MeasureSpec.UNSPECIFIED; with no width limit the grid falls back to 3 columns.
        if (widthMode != 0) {
            // The padding is removed before the count is asked for, so a 1080px width with 40px
            // side padding passes 1000.
            setNumColumns(ReaderUi.getGridColumnCount(getContext(), (widthSize - getPaddingLeft()) - getPaddingRight()));
        } else {
            setNumColumns(3);
        }
        // setNumColumns must run before the superclass measures, or the measure pass would use the
        // old column count.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
