/*
 * Starts a download for the current book after the menu hides, but only for store books that are
 * not previews, which are the books for which the menu shows the download icon.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.reader.domain.bookshelf.BookshelfBook;

class DownloadRunnable implements Runnable {
    final DownloadClickListener clickListener;

    DownloadRunnable(DownloadClickListener downloadClickListener) {
        this.clickListener = downloadClickListener;
    }

    @Override
    public void run() {
        BookshelfBook book = this.clickListener.menuView.readingFeature.getBook();
        if (book.isStoreBook() && !book.isPreview()) {
            ((DownloadableBook) this.clickListener.menuView.readingFeature).startDownload();
        }
    }
}
