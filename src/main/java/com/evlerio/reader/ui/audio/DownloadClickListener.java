/*
 * Handles the menu's download button in one of two modes chosen at construction. In
 * entire-download mode it closes the menu, looks for the first paid chapter not known to be
 * purchased and opens the controller's purchase dialog at that chapter. In the other mode it adds
 * the player's current book to the bookshelf, and PurchaseCallback then opens the book's store
 * page.
 */
package com.evlerio.reader.ui.audio;

import android.view.View;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;

import java.util.Iterator;

class DownloadClickListener implements View.OnClickListener {
    final AbkMenuView menu;
    final AbkController controller;
    final boolean entireDownload;
    final Book book;

    DownloadClickListener(AbkMenuView menu, AbkController controller, boolean downloadEntire, Book book) {
        this.menu = menu;
        this.controller = controller;
        this.entireDownload = downloadEntire;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        BookChapter chapter;
        int index;
        Iterator<BookChapter> iter;

        if (this.entireDownload) {
            this.menu.requestBack();
            iter = book.getChapters().iterator();
            // find the first paid chapter that has not been purchased yet
            do {
                if (!iter.hasNext()) {
                    index = -1;
                    break;
                }
                chapter = iter.next();
                // The index comes from indexOf, so it is the first position of an equal chapter.
                index = book.getChapters().indexOf(chapter);
            } while (chapter.price == 0L || book.getChapterPurchased(index).getOrDefault(Boolean.valueOf(false)));
            // When every chapter is free or purchased, the index stays -1 and no dialog opens.
            if (index != -1) {
                AbkController.sAudioController.showAbkPurchaseDialog(book, index);
            }
        } else {
            this.menu.controller.mPlayer.getCurrentBook().addToBookshelf(new com.evlerio.reader.ui.audio.PurchaseCallback(this));
        }
    }
}
