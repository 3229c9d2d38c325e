package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONObject;

/**
 * Book.fetchAudioInfo: asks the audio service for the book and opens it with what it says, or
 * with the saved copy when the service can't answer.
 */
class AudioInfoSession extends WebSession {
    final Book book;
    final BookOpenListener listener;
    WebResult<JSONObject> result = null;

    AudioInfoSession(Book book, BookOpenListener listener) {
        super(StoreConfig.DEFAULT);
        this.book = book;
        this.listener = listener;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = new AudioPurchaseService(this, new AccountHandle(AccountManager.get().getAccount()))
                .fetchAudioBook(book.getBookUuid());
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code == 0) {
            book.applyAudioInfo(result.value);
            book.save();
        }
        onSessionFailed();
    }

    @Override
    protected void onSessionFailed() {
        if (book.getChapterCount() > 0) {
            listener.onOpened();
        } else {
            listener.onOpenFailed();
        }
    }
}
