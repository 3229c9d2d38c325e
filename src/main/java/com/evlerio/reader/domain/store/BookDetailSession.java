/*
 * Fetches the detail of one book for StoreManager and turns it into a DkStoreBookDetail for the
 * callback. onSessionTry only stores the raw WebResult, and onSessionSucceeded checks its code
 * afterwards, so a request that completes but reports an error still reaches
 * onFetchBookDetailError. StoreManager keeps no reference to this session, so several can run at
 * once.
 */
package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkStoreBookDetailInfo;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.res.Strings;

class BookDetailSession extends WebSession {
    final StoreManager owner;
    final BookDetailCallback callback;
    final String bookId;
    final boolean isShortener;
    final String storePageName;

    private WebResult<DkStoreBookDetailInfo> result = null;

    BookDetailSession(StoreManager owner, SessionConfig c,
            BookDetailCallback callback, String bookId, boolean isShortener,
            String storePageName) {
        super(c);

        this.owner = owner;
        this.callback = callback;
        this.bookId = bookId;
        this.isShortener = isShortener;
        this.storePageName = storePageName;
    }

    @Override
    protected void onSessionFailed() {
        callback.onFetchBookDetailError(owner.context
                .getString(Strings.general__shared__network_error));
    }

    @Override
    protected void onSessionSucceeded() {
        // Code 0 means success: the book info inside the value becomes a DkStoreBook and is paired
        // with the full value.
        if (result.code == 0) {
            callback.onFetchBookDetailOk(new DkStoreBookDetail(
                    new DkStoreBook(result.value.mBookInfo), result.value));
        } else {
            // Any non-zero code is reported as book not found, which keeps it apart from the
            // network error in onSessionFailed.
            callback.onFetchBookDetailError(owner.context
                    .getString(Strings.bookcity_store__shared__fail_to_find_book));
        }
    }

    @Override
    protected void onSessionTry() throws Exception {
        StoreApi storeApi = new StoreApi(this,
                owner.account.getAccount(PersonalAccount.class));
        result = storeApi.getBookDetail(bookId, isShortener, storePageName);
    }
}
