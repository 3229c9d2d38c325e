package com.evlerio.core.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * An {@link ItemsAdapter} written with the platform adapter's names, with notifications for a
 * range of items. The view rebinds its items on each of them.
 */
public abstract class ItemsViewAdapter extends ItemsAdapter {
    public abstract int getCount();

    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        return getView(index, convertView, parent);
    }

    public void notifyDataChanged() {
        notifyItemsChanged();
    }

    public void notifyItemsChanged(int start, int count) {
        notifyItemsChanged();
    }

    public void notifyItemsInserted(int start, int count) {
        notifyItemsChanged();
    }

    public void notifyItemsRemoved(int start, int count) {
        notifyItemsChanged();
    }

    public void notifyItemsMoved(int from, int count, int to) {
        notifyItemsChanged();
    }
}
