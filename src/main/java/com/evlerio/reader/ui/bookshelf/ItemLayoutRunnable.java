/*
 * Positions an item view's status view below the title text, widening it symmetrically when its
 * content is wider than the item.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.core.ui.ViewUtils;

class ItemLayoutRunnable implements Runnable {
    final BookshelfItemView itemView;
    final int right;
    final int left;

    ItemLayoutRunnable(BookshelfItemView itemView, int right, int left) {
        this.itemView = itemView;
        this.right = right;
        this.left = left;
    }

    @Override
    public void run() {
        // Offset is half the overflow. For example, content 200 wide in an item 160 wide gives 20,
        // so the status view spans from -20 to 20 past the right edge.
        int offset = itemView.statusView.getContentWidth();
        if (itemView.getWidth() > offset) {
            offset = 0;
        } else {
            offset = (offset - itemView.getWidth()) / 2;
        }
        int top = 0;
        // The subtitle shows only for a one-line title in a style other than 1. The status view
        // then sits 6dp below the subtitle, otherwise 4dp below the title.
        if ((itemView.titleView.getLineCount() == 1) && (itemView.itemStyle != 1)) {
            itemView.subtitleView.setVisibility(View.VISIBLE);
            top = itemView.subtitleView.getBottom() + ViewUtils.dip2px(itemView.getContext(), 6.0F);
        } else {
            itemView.subtitleView.setVisibility(View.GONE);
            top = itemView.titleView.getBottom() + ViewUtils.dip2px(itemView.getContext(), 4.0F);
        }
        // The right edge is the item width minus the cover's right inset plus the offset, and the
        // height is the measured height plus 20dp.
        itemView.statusView.layout(-offset, top, right - left - BookshelfItemView.coverInsets.right + offset, top + itemView.statusView.getMeasuredHeight()
                + ViewUtils.dip2px(itemView.getContext(), 20.0F));
    }
}
