package com.evlerio.core.ui;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of an {@link ItemsView} and tells it when the items change.
 */
public abstract class ItemsAdapter {
    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getItemCount();

    public abstract Object getItem(int index);

    /** convertView is the view that showed this index before, or null. */
    public abstract View getItemView(int index, View convertView, ViewGroup parent);

    public void notifyItemsChanged() {
        mObservable.notifyChanged();
    }

    void registerObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    void unregisterObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
