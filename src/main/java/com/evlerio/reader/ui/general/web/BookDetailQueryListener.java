package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.cloud.DkUserPurchasedBooksManager;
import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.ui.bookshelf.FlowChargingPrompter;

/**
 * Takes a book the page asked for by its detail: a shelf book is fetched from the cloud; a book the
 * account has, or a free one with no account logged in, goes onto the shelf; another is ordered for
 * the account (a free one's order is paid at once and makes it the account's). The page hears each
 * outcome.
 */
class BookDetailQueryListener implements BookDetailCallback {
    final LinearBookDownloadTask downloadTask;

    BookDetailQueryListener(LinearBookDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onFetchBookDetailOk(DkStoreItem item) {
        DkStoreBookDetail detail = (DkStoreBookDetail) item;
        if (BookshelfManager.get().findBook(this.downloadTask.bookUuid) != null) {
            FlowChargingPrompter.prompt(this.downloadTask.parent.bridge.controller.getContext(), 1, new ChargeChoiceHandler(this));
        } else if (detail.getBook().getPrice() == 0 && !AccountManager.get().isLoggedIn()
                || DkUserPurchasedBooksManager.get().getPurchasedBook(this.downloadTask.bookUuid) != null) {
            new BookDetailPurchaseCallback(this, detail).proceed();
        } else {
            AccountManager.get().queryAccount(new PurchaseAccountListener(this, detail));
        }
    }

    @Override
    public void onFetchBookDetailError(String message) {
        this.downloadTask.parent.bridge.controller.web_notifyWeb(this.downloadTask.msgId, 2, "result", 2, "message", message);
    }
}
