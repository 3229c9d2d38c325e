package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.bookshelf.BookDownloadJob;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;

/**
 * A book whose files the store can't list (a comic of the comic SDK) opens as it is, where the reading page
 * fetches its content or says it can't.
 */
class DownloadStartCallback implements ResultCallback<BookDownloadJob> {
    final OpenWhenReadyCallback ready;

    DownloadStartCallback(OpenWhenReadyCallback ready) {
        this.ready = ready;
    }

    @Override
    public void run(BookDownloadJob job) {
        if (job == null) {
            BookshelfManager.get().removeItemReadyCallback(ready);
            ready.shelf.prepareOpenBook();
            ready.shelf.readerFeature.openBook(ready.book);
        }
    }
}
