/*
 * Keeps a fetched book detail on the controller and closes the optional progress dialog before the
 * wrapped BookDetailCallback hears the result. Both outcomes dismiss the dialog, but only success
 * touches the cache.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.ui.general.ProgressDialog;

class BookDetailCacheCallback implements BookDetailCallback {
    final StorePageController controller;
    final ProgressDialog progressDialog;
    final BookDetailCallback callback;

    BookDetailCacheCallback(StorePageController storePageController, ProgressDialog progressDialog, BookDetailCallback bookDetailCallback) {
        this.controller = storePageController;
        this.progressDialog = progressDialog;
        this.callback = bookDetailCallback;
    }

    @Override
    public void onFetchBookDetailOk(DkStoreItem bookDetail) {
        // The detail is cached before forwarding, so the wrapped callback already sees mBookCache.
        // The cast requires the item to be a DkStoreBookDetail.
        this.controller.mBookCache = (DkStoreBookDetail) bookDetail;
        // progressDialog may be null when the fetch was started without one.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.callback.onFetchBookDetailOk(bookDetail);
    }

    @Override
    public void onFetchBookDetailError(String error) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.callback.onFetchBookDetailError(error);
    }
}
