package com.evlerio.reader.domain.store;

import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkStoreFictionDetailInfo;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.res.Strings;

/**
 * One serial-detail request, with the slice of chapters asked for; reports as BookDetailSession
 * does.
 */
public class FictionDetailSession extends WebSession {
    final StoreManager owner;
    final BookDetailCallback callback;
    final String bookId;
    final boolean isShortener;
    final boolean isHdPurchaseSuit;
    final int chapterCount;
    final int startChapterIndex;
    final int chapterSortType;
    private WebResult<DkStoreFictionDetailInfo> result = null;

    public FictionDetailSession(StoreManager owner, SessionConfig c, BookDetailCallback callback, String bookId,
            boolean isShortener, boolean isHdPurchaseSuit, int chapterCount, int startChapterIndex, int chapterSortType) {
        super(c);
        this.owner = owner;
        this.callback = callback;
        this.bookId = bookId;
        this.isShortener = isShortener;
        this.isHdPurchaseSuit = isHdPurchaseSuit;
        this.chapterCount = chapterCount;
        this.startChapterIndex = startChapterIndex;
        this.chapterSortType = chapterSortType;
    }

    @Override
    protected void onSessionTry() throws Exception {
        StoreApi storeApi = new StoreApi(this, owner.account.getAccount(PersonalAccount.class));
        result = storeApi.getFictionDetail(bookId, isShortener, isHdPurchaseSuit, chapterCount, startChapterIndex, chapterSortType);
    }

    @Override
    protected void onSessionSucceeded() {
        if (result.code == 0) {
            callback.onFetchBookDetailOk(new DkStoreFictionDetail(new DkStoreBook(result.value.mBookInfo), result.value));
        } else {
            callback.onFetchBookDetailError(owner.context.getString(Strings.bookcity_store__shared__fail_to_find_book));
        }
    }

    @Override
    protected void onSessionFailed() {
        callback.onFetchBookDetailError(owner.context.getString(Strings.general__shared__network_error));
    }
}
