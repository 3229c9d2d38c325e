/*
 * Handles book actions for a BookshelfController. A book is normally opened straight through the
 * page's reader feature. A cloud-only BookFile that is not an audio book is downloaded first, and
 * an OpenWhenReadyCallback registered with BookshelfManager opens it once it is ready. Opening
 * with callbacks goes through the page's bookActions instead, with both callbacks wrapped in a
 * BookActionDoneCallback.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

class BookActionHandler implements BookActionListener {
    final BookshelfController page;

    BookActionHandler(BookshelfController bookshelfPage) {
        this.page = bookshelfPage;
    }

    @Override
    public void onOpenBook(BookshelfBook item, View bookView) {
        // A store book whose files are not on the device downloads first, and opens once ready; an audio book plays from the cloud.
        if (item instanceof BookFile && !((BookFile) item).isAudioBook() && item.getBookState() == BookState.CLOUD_ONLY) {
            OpenWhenReadyCallback ready = new OpenWhenReadyCallback(this.page, item);
            // The ready callback is registered before the download starts, so it is already in
            // place when the book becomes ready.
            BookshelfManager.get().addItemReadyCallback(ready);
            // DownloadStartCallback gets the same ready callback, linking the download request to
            // the pending open.
            BookshelfManager.get().downloadBook((BookFile) item, new DownloadStartCallback(ready));
            // Returning here keeps the book from being opened before its files are on the device.
            return;
        }
        // This path is for any item that is not a BookFile, audio books, and books whose state is
        // not CLOUD_ONLY.
        this.page.prepareOpenBook();
        this.page.readerFeature.openBook(item);
    }

    @Override
    public void onOpenBookWithCallback(BookshelfBook item, View bookView, final BookActionCallback onBackCallback, final Runnable onFinishRunnable) {
        this.page.bookActions.perform(this.page.getContext(), item, new BookActionDoneCallback(this, onBackCallback, onFinishRunnable));
    }
}
