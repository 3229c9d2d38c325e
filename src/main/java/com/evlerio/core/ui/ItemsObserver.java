package com.evlerio.core.ui;

import android.database.DataSetObserver;

/**
 * Rebinds an ItemsView when its adapter reports a change.
 */
class ItemsObserver extends DataSetObserver {
    final ItemsView view;

    ItemsObserver(ItemsView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.refreshItems();
    }
}
