package com.evlerio.reader.ui.bookshelf;

/**
 * The discount label of a cell counted down to its end: the cell takes it away.
 */
class DiscountEndRunnable implements Runnable {
    final BookshelfItemView itemView;

    DiscountEndRunnable(BookshelfItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void run() {
        itemView.endDiscount();
    }
}
