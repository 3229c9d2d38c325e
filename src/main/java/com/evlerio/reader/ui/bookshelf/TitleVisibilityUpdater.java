/*
 * Shows the subtitle when the title fits on one line and hides it otherwise; 0 and 8 are
 * View.VISIBLE and View.GONE.
 */
package com.evlerio.reader.ui.bookshelf;

class TitleVisibilityUpdater implements Runnable {
    final BookshelfItemView itemView;

    TitleVisibilityUpdater(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        if (itemView.titleView.getLineCount() == 1) {
            itemView.subtitleView.setVisibility(0);
        } else {
            itemView.subtitleView.setVisibility(8);
        }
    }
}
