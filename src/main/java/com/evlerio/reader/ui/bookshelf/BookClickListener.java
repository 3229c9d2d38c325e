/*
 * Opens the item view's current book through that view's book opener when the view is clicked.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class BookClickListener implements View.OnClickListener {
    final BookshelfItemView itemView;

    BookClickListener(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        itemView.bookOpener.openBook(itemView.getBook());
    }
}
