package com.evlerio.reader.domain.bookshelf;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AudioPurchaseService;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONObject;

/**
 * Book.syncReadingPosition: takes the position the account saved at the audio service when it
 * differs from the book's own; the callback hears whether the position moved.
 */
class AudioProgressSession extends WebSession {
    final Book book;
    final ResultCallback<Boolean> callback;
    WebResult<JSONObject> result = null;

    AudioProgressSession(Book book, ResultCallback<Boolean> callback) {
        super(StoreConfig.DEFAULT);
        this.book = book;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = new AudioPurchaseService(this, new AccountHandle(AccountManager.get().getAccount()))
                .fetchProgress(book.getBookUuid());
    }

    @Override
    protected void onSessionSucceeded() {
        JSONObject saved = result.code == 0 ? result.value : null;
        BookProgress own = book.getProgress();
        if (saved == null || saved.optInt("index", -1) < 0 || saved.optInt("index") >= book.getChapterCount()
                || (own != null && own.index == saved.optInt("index") && own.seconds == saved.optInt("seconds"))) {
            callback.run(false);
            return;
        }
        book.setProgress(new BookProgress(saved.optInt("index"), saved.optInt("seconds"),
                saved.optString("chapter_id"), (float) saved.optDouble("percent", 0)));
        book.save();
        callback.run(true);
    }

    @Override
    protected void onSessionFailed() {
        callback.run(false);
    }
}
