package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookProgress;

/**
 * Keeps a book's reading progress in the account's cloud (only what the audio pages use: an audio
 * book's listening position goes to the audio service).
 */
public class CloudProgressManager {
    private static final CloudProgressManager sInstance = new CloudProgressManager();

    public static CloudProgressManager getInstance() {
        return sInstance;
    }

    public void syncReadingProgress(Book book) {
        BookProgress progress = book.getProgress();
        if (progress == null || !AccountManager.get().isLoggedIn()) {
            return;
        }
        new ProgressPushSession(book, progress).open();
    }
}
