/*
 * Runnable posted by ResignEventRunnable that refreshes the bookshelf through BookshelfManager3
 * when it runs.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.domain.bookshelf.BookshelfManager3;

class ResignRefreshRunnable implements Runnable {
    final ResignEventRunnable owner;

    ResignRefreshRunnable(ResignEventRunnable resignEventRunnable) {
        this.owner = resignEventRunnable;
    }

    @Override
    public void run() {
        BookshelfManager3.get().refresh();
    }
}
