package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.ui.ItemsAdapter;
import com.evlerio.reader.ui.general.expandable.ViewMode;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The items of a paged list that can be edited: loads a page at a time (the subclass fetches, then
 * calls onLoadFinished or onLoadFailed), and in edit mode keeps which items are selected.
 */
public abstract class BookItemAdapter extends ItemsAdapter {
    private final TreeSet<Integer> mSelected = new TreeSet<>();
    private ViewMode mViewMode = ViewMode.Normal;
    private boolean mLoading = false;
    private boolean mHasMore = true;

    /** Drops the items held. */
    protected abstract void onClearItems();

    /** Fetches the next page (the first one if first). */
    protected abstract void onLoadItems(boolean first);

    public ViewMode getViewMode() {
        return mViewMode;
    }

    public void setViewMode(ViewMode mode) {
        mViewMode = mode;
        mSelected.clear();
        notifyItemsChanged();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    /** Loads from the start again, dropping the items and the selection. */
    public void refresh() {
        onClearItems();
        mSelected.clear();
        mHasMore = true;
        mLoading = true;
        notifyItemsChanged();
        onLoadItems(true);
    }

    public void loadMore() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        onLoadItems(false);
    }

    public void onLoadFinished(boolean hasMore) {
        mLoading = false;
        mHasMore = hasMore;
        notifyItemsChanged();
    }

    public void onLoadFailed() {
        mLoading = false;
        notifyItemsChanged();
    }

    public boolean isSelected(int index) {
        return mSelected.contains(index);
    }

    public void setSelected(int index, boolean selected) {
        if (selected && index >= 0 && index < getItemCount()) {
            mSelected.add(index);
        } else {
            mSelected.remove(index);
        }
        notifyItemsChanged();
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            mSelected.add(i);
        }
        notifyItemsChanged();
    }

    public void unselectAll() {
        mSelected.clear();
        notifyItemsChanged();
    }

    public int getSelectedCount() {
        return mSelected.size();
    }

    public boolean isAllSelected() {
        return getItemCount() > 0 && mSelected.size() == getItemCount();
    }

    public List<Object> getSelectedItems() {
        List<Object> items = new ArrayList<>();
        for (int index : mSelected) {
            if (index < getItemCount()) {
                items.add(getItem(index));
            }
        }
        return items;
    }
}
