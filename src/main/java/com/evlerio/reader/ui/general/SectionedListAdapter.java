package com.evlerio.reader.ui.general;

import android.view.View;
import android.view.ViewGroup;

import com.evlerio.core.ui.ItemsAdapter;

/**
 * The items of a list in one section under a header view, with a view for an empty list: the
 * subclass loads them (loadItems) and ends the loading state when they are in.
 */
public abstract class SectionedListAdapter extends ItemsAdapter {
    private boolean mLoading = false;

    protected abstract void clearItems();

    protected abstract void loadItems(int groupIndex);

    public abstract View getEmptyView(View emptyView, ViewGroup parent);

    public abstract View getHeaderView(int groupIndex, View headerView, ViewGroup parent);

    /** Drops the items and loads them again. */
    public void refresh() {
        clearItems();
        setLoading(true);
        loadItems(0);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        notifyItemsChanged();
    }
}
