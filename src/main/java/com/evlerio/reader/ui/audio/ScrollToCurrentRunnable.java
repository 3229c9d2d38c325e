/*
 * Runs once the chapter list has laid out and scrolls it to the chapter the controller reports as
 * current for the book, using the bounds of the first row.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.ui.general.DkListView;

class ScrollToCurrentRunnable implements Runnable {
    final AbkMenuView menu;
    final AbkController controller;
    final DkListView listView;
    final Book book;

    ScrollToCurrentRunnable(AbkMenuView menu, AbkController controller, DkListView listView, Book book) {
        this.menu = menu;
        this.controller = controller;
        this.listView = listView;
        this.book = book;
    }

    @Override
    public void run() {
        // Returns early when there are no rows, because getItemBounds(0) needs a first row.
        if (this.listView.getItemCount() == 0) {
            return;
        }

        this.listView.scrollToItem(this.menu.controller.getCurrentIndex(book), this.listView.getItemBounds(0), 17);
    }
}
