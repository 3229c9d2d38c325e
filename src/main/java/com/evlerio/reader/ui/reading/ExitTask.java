/*
 * Carries out leaving the reading page: it prepares the page, stops audio for audio-text books,
 * leaves any active mode or overlay and hides the menu and panels. If anything had to be hidden
 * and the activity is alive, ExitRetryTask waits until it is gone and then runs the callback.
 * Otherwise the callback runs at once, and an anonymous reader of a store book may be asked to log
 * in.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ActivityUtils;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.audio.AudioPlayer;
import com.evlerio.reader.domain.bookshelf.BookContent;

class ExitTask implements Runnable {
    final ReadingPage reader;
    final Runnable callback;

    ExitTask(ReadingPage reader, Runnable callback) {
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public void run() {
        reader.prepareToExit();
        if (reader.book.getBookContent() == BookContent.AUDIO_TEXT) {
            AudioPlayer.getInstance().requestStop();
        }
        if (reader.readingView.hasActiveMode()) {
            reader.readingView.exitActiveMode();
        }
        if (reader.readingView.hasActiveOverlay()) {
            reader.readingView.hideActiveOverlay();
        }
        // Set when a menu or panel had to be hidden, so that exit waits instead of completing now.
        boolean isProcessingMenuLater = false;
        if (reader.isMenuShowing()) {
            reader.requestHideMenu();
            isProcessingMenuLater = true;
        }
        if (reader.floatingPanel != null && reader.floatingPanel.isShowing()) {
            reader.floatingPanel.hide();
            isProcessingMenuLater = true;
        }

        if (reader.sidePanel != null && reader.sidePanel.isShowing()) {
            reader.sidePanel.hide();
            isProcessingMenuLater = true;
        }
        // The login prompt below is reached only on this direct path, not after the retry task
        // finishes.
        if (isProcessingMenuLater && ActivityUtils.isAlive(reader.getActivity())) {
            reader.readingView.runLater(new ExitRetryTask(this));
        } else {
            if (callback != null) {
                callback.run();
            }
            if (reader.book.isStoreBook() && reader.book.isAvailable(true)) {
                if (AccountManager.get().getAccountType().equals(AccountType.ANONYMOUS)) {
                    if (reader.readingTime > 0) {
                        // at most once a day
                        if (System.currentTimeMillis() - ReaderEnv.get().getLastShowLoginDialogInAnonymousTime() > 86400000L) {
                            // The timestamp is saved before the prompt is shown. For example, a
                            // prompt last shown 25 hours ago is more than 86400000 ms (24 hours)
                            // back and appears again, but one shown 23 hours ago does not.
                            ReaderEnv.get().setLastShowLoginDialogInAnonymousTime(System.currentTimeMillis());
                            reader.promptLogin();
                        }
                    }
                }
            }
        }
    }
}
