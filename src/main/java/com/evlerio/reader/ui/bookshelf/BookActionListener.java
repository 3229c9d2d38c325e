package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

/**
 * Opens a shelf book that was tapped.
 */
interface BookActionListener {
    void onOpenBook(BookshelfItem3 item, View bookView);

    void onOpenBookWithCallback(BookshelfItem3 item, View bookView, BookActionCallback onBackCallback, Runnable onFinishRunnable);
}
