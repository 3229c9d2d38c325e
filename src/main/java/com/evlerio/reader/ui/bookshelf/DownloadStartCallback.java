package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.bookshelf.BookDownloadJob;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.res.Strings;

/**
 * Says that a book the shelf opens could not be downloaded, when its files can't be listed.
 */
class DownloadStartCallback implements ResultCallback<BookDownloadJob> {
    final BookshelfController shelf;

    DownloadStartCallback(BookshelfController shelf) {
        this.shelf = shelf;
    }

    @Override
    public void run(BookDownloadJob job) {
        if (job == null) {
            DkToast.makeText(shelf.getContext(), Strings.reading__shared__fail_to_open_book, 0).show();
        }
    }
}
