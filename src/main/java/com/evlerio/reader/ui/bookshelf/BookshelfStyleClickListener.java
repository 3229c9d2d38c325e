package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderEnv.BookshelfItemStyle;
import com.evlerio.reader.domain.statistics.Statistics;

/**
 * The menu's shelf style item: switches the cells between the detailed and the simple style.
 */
class BookshelfStyleClickListener implements View.OnClickListener {
    final BookshelfMenuView menu;

    BookshelfStyleClickListener(BookshelfMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        Statistics.get().onEvent("bookshelf_menu", "click", "bookshelf_style");
        BookshelfItemStyle style = ReaderEnv.get().getBookshelfItemStyle();
        ReaderEnv.get().setBookshelfItemStyle(style == BookshelfItemStyle.DETAILED ? BookshelfItemStyle.SIMPLE : BookshelfItemStyle.DETAILED);
        menu.requestBack();
    }
}
