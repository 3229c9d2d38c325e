package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;

/**
 * Opens a shelf book that was tapped.
 */
interface BookActionListener {
    void onOpenBook(BookshelfBook item, View bookView);

    void onOpenBookWithCallback(BookshelfBook item, View bookView, BookActionCallback onBackCallback, Runnable onFinishRunnable);
}
