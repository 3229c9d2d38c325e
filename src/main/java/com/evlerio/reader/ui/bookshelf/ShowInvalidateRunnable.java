/*
 * Sets the item view's contentVisible flag and requests a redraw of the whole view.
 */
package com.evlerio.reader.ui.bookshelf;

class ShowInvalidateRunnable implements Runnable {
    final BookshelfItemView itemView;

    ShowInvalidateRunnable(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        itemView.contentVisible = true;
        itemView.invalidate();
    }
}
