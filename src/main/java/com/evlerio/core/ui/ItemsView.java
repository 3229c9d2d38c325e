package com.evlerio.core.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling view of the items of an {@link ItemsAdapter}, in rows of {@link #getNumColumns()}
 * cells. It rebinds every item when the adapter notifies a change, handing each index the view it
 * showed before.
 */
public class ItemsView extends LinearScrollView {
    final LinearLayout mRows;
    private final List<View> mItemViews = new ArrayList<>();
    private final DataSetObserver mObserver = new ItemsObserver(this);
    private ItemsAdapter mAdapter;
    private ItemClickListener mItemClickListener;
    private int mRowSpacing;
    private int mColumnSpacing;

    public ItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ItemsAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(mObserver);
        }
        refreshItems();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public void setRowSpacing(int spacing) {
        mRowSpacing = spacing;
        refreshItems();
    }

    /** Draws the drawable between rows, at its intrinsic height. */
    public void setRowDivider(Drawable divider) {
        mRows.setDividerDrawable(divider);
        mRows.setShowDividers(divider == null ? LinearLayout.SHOW_DIVIDER_NONE : LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    void setColumnSpacing(int spacing) {
        mColumnSpacing = spacing;
        refreshItems();
    }

    protected int getNumColumns() {
        return 1;
    }

    /** The item's bounds in content coordinates, or an empty rect when the index shows no view. */
    public Rect getItemBounds(int index) {
        Rect bounds = new Rect();
        if (index < 0 || index >= mItemViews.size()) {
            return bounds;
        }
        View view = mItemViews.get(index);
        View row = (View) view.getParent();
        bounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        bounds.offset(row.getLeft() + mRows.getLeft(), row.getTop() + mRows.getTop());
        return bounds;
    }

    final void onItemClicked(View itemView) {
        int index = mItemViews.indexOf(itemView);
        if (mItemClickListener != null && index >= 0) {
            mItemClickListener.onItemClick(this, itemView, index);
        }
    }

    final void refreshItems() {
        List<View> oldViews = new ArrayList<>(mItemViews);
        for (int i = 0; i < mRows.getChildCount(); i++) {
            ((ViewGroup) mRows.getChildAt(i)).removeAllViews();
        }
        mRows.removeAllViews();
        mItemViews.clear();
        int columns = Math.max(1, getNumColumns());
        LinearLayout row = null;
        for (int i = 0; i < getItemCount(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : mRowSpacing;
                mRows.addView(row, rowParams);
            }
            View view = mAdapter.getItemView(i, i < oldViews.size() ? oldViews.get(i) : null, row);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
            params.leftMargin = i % columns == 0 ? 0 : mColumnSpacing;
            row.addView(view, params);
            view.setOnClickListener(new ItemViewClickListener(this));
            mItemViews.add(view);
        }
        if (row != null) {
            for (int i = row.getChildCount(); i < columns; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, 1.0f);
                params.leftMargin = mColumnSpacing;
                row.addView(new View(getContext()), params);
            }
        }
    }
}
