package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookSummary;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.res.Strings;

/**
 * One page of an author's books.
 */
class RelatedBooksSession extends WebSession {
    final StoreManager owner;
    final String authorId;
    final int numBooks;
    final int offset;
    final BooksCallback callback;
    private WebResult<BookSummary.Page> result = null;

    RelatedBooksSession(StoreManager owner, SessionConfig c, String authorId, int numBooks, int offset, BooksCallback callback) {
        super(c);
        this.owner = owner;
        this.authorId = authorId;
        this.numBooks = numBooks;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        result = new StoreApi(this, owner.account.getAccount(PersonalAccount.class)).getAuthorBooks(authorId, numBooks, offset);
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code == 0) {
            callback.onBooksLoaded(result.value.mBooks, result.value.mFilter, result.value.mHasMore);
        } else {
            callback.onError(result.message);
        }
    }

    @Override
    protected void onSessionFailed() {
        callback.onError(owner.context.getString(Strings.general__shared__network_error));
    }
}
