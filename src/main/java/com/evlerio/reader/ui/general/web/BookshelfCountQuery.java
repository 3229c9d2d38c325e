/*
 * Returns the number of books on the shelf, read from BookshelfManager each time call runs and
 * boxed as an Integer.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;

import java.util.concurrent.Callable;

class BookshelfCountQuery implements Callable {
    final JsBridge bridge;

    BookshelfCountQuery(JsBridge bridge) {
        this.bridge = bridge;
    }

    public Integer queryCount() throws Exception {
        return Integer.valueOf(BookshelfManager.get().getBookCount());
    }

    public Object call() throws Exception {
        return queryCount();
    }
}
