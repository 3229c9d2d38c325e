package com.evlerio.reader.ui.bookshelf;

import android.view.View;

/**
 * A tap beside a shelf menu closes it.
 */
class MenuOutsideClickListener implements View.OnClickListener {
    final BookshelfSubMenu menu;

    MenuOutsideClickListener(BookshelfSubMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.requestBack();
    }
}
