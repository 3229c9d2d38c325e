/*
 * Toggles whether the bookshelf feature shows local books and logs a statistics event, then
 * refreshes the menu entry so its icon and color match the new flag.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.statistics.Statistics;

class ShowBooksClickListener implements View.OnClickListener {
    final BookshelfMenuView menu;

    ShowBooksClickListener(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Statistics.get().onEvent("bookshelf_menu", "click", "on_shelf_book");
        menu.bookshelfFeature.setShowLocalBooks(!menu.bookshelfFeature.isShowLocalBooks());
        menu.refreshShowBooksState();
    }
}
