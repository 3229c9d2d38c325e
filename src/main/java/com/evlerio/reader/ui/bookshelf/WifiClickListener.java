/*
 * Handles the menu's wifi entry: logs a statistics event and switches to a WifiTransferPage
 * submenu through showSubMenu, which closes this menu first.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class WifiClickListener implements View.OnClickListener {
    final BookshelfMenuView menu;

    WifiClickListener(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Statistics.get().onEvent("bookshelf_menu", "click", "wifi");
        menu.showSubMenu(new WifiTransferPage(menu.getContext()));
    }
}
