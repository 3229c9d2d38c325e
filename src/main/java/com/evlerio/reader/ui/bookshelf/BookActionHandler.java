package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookshelfItem3;

/**
 * Handles book opens from the bookshelf. A plain open goes through readerFeature; an open with
 * callbacks goes through bookActions.
 */
class BookActionHandler implements BookActionListener {
    final BookshelfController page;

    BookActionHandler(BookshelfController bookshelfPage) {
        this.page = bookshelfPage;
    }

    @Override
    public void onOpenBook(BookshelfItem3 item, View bookView) {
        // The page is prepared before the reader opens the book.
        this.page.prepareOpenBook();
        this.page.readerFeature.openBook(item);
    }

    @Override
    public void onOpenBookWithCallback(BookshelfItem3 item, View bookView, final BookActionCallback onBackCallback, final Runnable onFinishRunnable) {
        // Both callbacks are handed on to BookActionDoneCallback.
        this.page.bookActions.perform(this.page.getContext(), item, new BookActionDoneCallback(this, onBackCallback, onFinishRunnable));
    }
}
