/*
 * Returns an item view to its plain state: clears and hides the status view, allows two title
 * lines, shows the subtitle only for style 0, and redraws.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

class ResetItemRunnable implements Runnable {
    final BookshelfItemView itemView;

    ResetItemRunnable(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        itemView.statusView.reset();
        itemView.statusView.setVisibility(View.GONE);
        itemView.titleView.setMaxLines(2);
        if (itemView.itemStyle == 0) {
            itemView.subtitleView.setVisibility(View.VISIBLE);
        }
        itemView.invalidate();
    }
}
