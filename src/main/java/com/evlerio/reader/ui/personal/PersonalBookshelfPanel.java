package com.evlerio.reader.ui.personal;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.core.sys.ThreadUtils;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf's books that can be opened, loaded off the main thread, in a column of titles.
 */
class PersonalBookshelfPanel extends LinearLayout {
    final List<BookshelfBook> books = new ArrayList<>();

    PersonalBookshelfPanel(android.content.Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void load() {
        books.clear();
        ThreadUtils.runInBackground(new BookshelfLoadRunnable(this));
    }

    void onBooksLoaded() {
        removeAllViews();
        for (BookshelfBook book : books) {
            TextView item = new TextView(getContext());
            item.setText(book.getTitle());
            item.setTextColor(0xff000000);
            item.setPadding(20, 16, 20, 16);
            addView(item);
        }
    }
}
