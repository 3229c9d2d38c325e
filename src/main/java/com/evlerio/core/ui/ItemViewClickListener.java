package com.evlerio.core.ui;

import android.view.View;

/**
 * Passes a tap on an item view to its ItemsView.
 */
class ItemViewClickListener implements View.OnClickListener {
    final ItemsView view;

    ItemViewClickListener(ItemsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View itemView) {
        view.onItemClicked(itemView);
    }
}
