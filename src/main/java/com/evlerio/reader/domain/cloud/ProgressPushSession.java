package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookProgress;

/**
 * Sends a book's listening position to the account's audio service.
 */
class ProgressPushSession extends WebSession {
    final Book book;
    final BookProgress progress;

    ProgressPushSession(Book book, BookProgress progress) {
        super(StoreConfig.DEFAULT);
        this.book = book;
        this.progress = progress;
    }

    @Override
    protected void onSessionTry() throws Exception {
        new AudioPurchaseService(this, new AccountHandle(AccountManager.get().getAccount()))
                .pushProgress(this.book.getBookUuid(), this.progress.index, this.progress.seconds, this.progress.chapterId, this.progress.percent);
    }
}
