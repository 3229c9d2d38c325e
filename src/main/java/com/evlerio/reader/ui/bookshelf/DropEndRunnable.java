package com.evlerio.reader.ui.bookshelf;

/**
 * Ends a drop once its animation has ended.
 */
class DropEndRunnable implements Runnable {
    final BookshelfItemsView shelfView;
    final BookshelfDragView dragView;

    DropEndRunnable(BookshelfItemsView shelfView, BookshelfDragView dragView) {
        this.shelfView = shelfView;
        this.dragView = dragView;
    }

    @Override
    public void run() {
        shelfView.endDrop(dragView);
    }
}
