/*
 * Loads one page of a category's book list, with the offset and limit given by
 * StoreManager.fetchBookList, and delivers it to a BookListCallback. onSessionTry wraps each
 * returned info in a DkStoreAbsBook only when the result code is 0. When books is left null, the
 * outcome is treated as a failure. Both result hooks clear the owner's bookListSession field.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkStoreAbsBookInfo;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.res.Strings;

class BookListSession extends WebSession {
    final StoreManager owner;
    final String categoryId;
    final int offset;
    final int limit;
    final BookListCallback listCallback;

    /**
     * Null unless the request returned code 0.
     */
    DkStoreAbsBook[] books;
    boolean hasMore = false;

    BookListSession(StoreManager owner, SessionConfig c, String categoryId,
                    int offset, int limit, BookListCallback listCallback) {
        super(c);

        this.owner = owner;
        this.categoryId = categoryId;
        this.offset = offset;
        this.limit = limit;
        this.listCallback = listCallback;
    }

    @Override
    protected void onSessionTry() throws Exception {
        StoreApi storeApi = new StoreApi(this, owner.account.getAccount(PersonalAccount.class));

        WebResult<DkStoreAbsBookInfo[]> results = storeApi.getBookList(categoryId, offset, limit);

        if (results.code == 0) {
            // Boolean.valueOf gives true only for the text "true" in any letter case, so a null or
            // other extra means there are no more pages.
            hasMore = Boolean.valueOf(results.extra);
            books = new DkStoreAbsBook[results.value.length];
            for (int i = 0; i < books.length; ++i) {
                books[i] = new DkStoreAbsBook(results.value[i]);
            }

        }
    }

    @Override
    protected void onSessionSucceeded() {
        // A completed request with a non-zero code arrives here with books still null and is
        // reported as a network error.
        if (books == null) {
            onSessionFailed();
            return;
        }
        listCallback.onFetchBookListOk(books, hasMore);
        owner.bookListSession = null;
    }

    @Override
    protected void onSessionFailed() {
        listCallback.onFetchBookListError(owner.context.getString(Strings.general__shared__network_error));
        owner.bookListSession = null;
    }
}
