package com.evlerio.reader.ui.bookshelf;

import android.view.View;

/**
 * The header's menu button: the shelf menu drops down.
 */
class MenuClickListener implements View.OnClickListener {
    final BookshelfController shelf;

    MenuClickListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onClick(View view) {
        BookshelfMenuView menu = new BookshelfMenuView(shelf.getContext());
        menu.setMenuAnchor(view.getLeft() + view.getWidth() / 2);
        shelf.setViewMode(menu);
    }
}
