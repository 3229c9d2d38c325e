/*
 * Handles the result of opening a book for audio playback. On success it fills in the current
 * chapter title, the serial status and the purchase view. It then starts playback through
 * ReadingPositionCallback, first syncing the reading position if this controller has not done so
 * yet. On failure it shows a toast and detaches the controller.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookChapter;
import com.evlerio.reader.domain.bookshelf.BookOpenListener;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.resource.Strings;

class BookInfoCallback implements BookOpenListener {
    final AbkController controller;
    final Book book;

    BookInfoCallback(AbkController controller, Book book) {
        this.controller = controller;
        this.book = book;
    }

    @Override
    public void onOpened() {
        controller.mTitleView.setText(((BookChapter) book.getChapters().get(controller.getCurrentIndex(book)))
                .title);
        // The chosen status string is used as a format pattern, with the chapter count as its
        // argument.
        controller.mSerialStatusView.setText(String.format(book.getAudioInfo().finished ?
                controller.getString(Strings.audio__audio_player_view__serial_status_complete) :
                controller.getString(Strings.audio__audio_player_view__serial_status_in_progress), book
                .getChapterCount()));
        controller.refreshPurchaseView(book);
        ResultCallback callback = new ReadingPositionCallback(this);
        // Sync the reading position only once; afterwards start playing right away
        if (!controller.mIsReadingPositionSynced) {
            book.syncReadingPosition(callback);
            // The flag is set as soon as the sync is requested, so later opens on this controller
            // go straight to playback.
            controller.mIsReadingPositionSynced = true;
        } else {
            // Passing false records the position as unchanged, so PlayerEventListener shows no
            // continue toast for this play.
            callback.run(false);
        }

        controller.mContentView.scrollTo(0, 0);
    }

    @Override
    public void onOpenFailed() {
        DkToast.makeText(controller.getContext(), Strings.reading__shared__fail_to_open_book, 0)
                .show();
        controller.requestDetach();
    }
}
