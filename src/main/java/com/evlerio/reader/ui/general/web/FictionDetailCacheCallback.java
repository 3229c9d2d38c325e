/*
 * Wraps a book-detail callback so that a successful fetch is cached on the page controller and any
 * loading dialog is closed before the wrapped callback hears of either outcome.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.ui.general.ProgressDialog;

class FictionDetailCacheCallback implements BookDetailCallback {
    final StorePageController pageController;
    final ProgressDialog loadingDialog;
    final BookDetailCallback callback;

    FictionDetailCacheCallback(StorePageController storePageController, ProgressDialog loadingDialog, BookDetailCallback callback) {
        this.pageController = storePageController;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }

    @Override
    // com.evlerio.reader.domain.store.BookDetailCallback
    public void onFetchBookDetailOk(DkStoreItem detail) {
        // The cast expects a fiction detail; any other DkStoreItem subtype throws
        // ClassCastException here, before the dialog is dismissed or the wrapped callback runs.
        this.pageController.mFictionCache = (DkStoreFictionDetail) detail;
        // The dialog is optional; when it is null only the caching and forwarding happen.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.callback.onFetchBookDetailOk(detail);
    }

    @Override
    // com.evlerio.reader.domain.store.BookDetailCallback
    public void onFetchBookDetailError(String error) {
        // On error the cache is not touched, so a detail cached by an earlier successful fetch
        // stays in mFictionCache.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.callback.onFetchBookDetailError(error);
    }
}
