/*
 * Handles the menu's purchased entry: logs a statistics event, sets a PurchaseAccountRunnable as
 * the menu's on-closed action, and asks the menu to close.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class PurchaseClickListener implements View.OnClickListener {
    final BookshelfMenuView menu;

    PurchaseClickListener(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Statistics.get().onEvent("bookshelf_menu", "click", "purchase");

        menu.setOnClosedAction(new PurchaseAccountRunnable(this));
        menu.requestBack();
    }
}
