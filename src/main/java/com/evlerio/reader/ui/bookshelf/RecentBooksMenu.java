package com.evlerio.reader.ui.bookshelf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.ui.ViewUtils;
import com.evlerio.reader.R;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

/**
 * The books read last (ten at most), each opened by a tap or deleted from the shelf after a prompt.
 */
class RecentBooksMenu extends BookshelfSubMenu {
    final BookshelfController shelf;

    RecentBooksMenu(BookshelfController shelf) {
        super(shelf.getContext());
        this.shelf = shelf;
        setMenuOffset(shelf.readerFeature.getTheme().getPageHeaderHeight());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = ViewUtils.dip2px(getContext(), 10);
        for (BookshelfBook book : shelf.provider.getRecentBooks()) {
            LinearLayout row = new LinearLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(book.getTitle());
            title.setPadding(padding, padding, padding, padding);
            title.setOnClickListener(new RecentBookOpenListener(this, book));
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView delete = new TextView(getContext());
            delete.setText(R.string.bookshelf__general_shared__delete_recently_book);
            delete.setTextColor(Color.rgb(226, 60, 48));
            delete.setPadding(padding, padding, padding, padding);
            delete.setOnClickListener(new RecentBookDeleteListener(this, book));
            row.addView(delete);
            list.addView(row);
        }
        setMenuContentView(list);
    }
}
