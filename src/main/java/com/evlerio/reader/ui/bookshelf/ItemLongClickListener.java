package com.evlerio.reader.ui.bookshelf;

import android.view.View;
import android.view.ViewParent;

/**
 * A long press on a cell picks it up to be dragged on the shelf that shows it.
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final BookshelfItemView itemView;

    ItemLongClickListener(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onLongClick(View view) {
        for (ViewParent parent = itemView.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof BookshelfItemsView) {
                return ((BookshelfItemsView) parent).startDrag(itemView);
            }
        }
        return false;
    }
}
