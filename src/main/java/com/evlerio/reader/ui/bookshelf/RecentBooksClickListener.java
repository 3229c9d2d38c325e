package com.evlerio.reader.ui.bookshelf;

import android.view.View;

/**
 * The header's recent button: the recently read books drop down.
 */
class RecentBooksClickListener implements View.OnClickListener {
    final BookshelfController shelf;

    RecentBooksClickListener(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onClick(View view) {
        shelf.setViewMode(new RecentBooksMenu(shelf));
    }
}
