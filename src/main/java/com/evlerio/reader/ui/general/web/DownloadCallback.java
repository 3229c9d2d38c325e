/*
 * Bookshelf listener for a store download. An updated item leads to a manifest query, and
 * ManifestCallback continues the download from there. A removal ends it: the progress dialog
 * closes, failure is reported to the page and the message is toasted. The callback id and book
 * detail are carried along for that later step.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.domain.bookshelf.BookshelfChangeListener;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.cloud.DkCloudStorage;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.ui.general.ProgressDialog;
import com.evlerio.reader.ui.general.DkToast;

class DownloadCallback implements BookshelfChangeListener {
    final StorePageController controller;
    final ProgressDialog progressDialog;
    final String callbackId;
    final DkStoreBookDetail bookDetail;

    DownloadCallback(StorePageController storePageController, ProgressDialog progressDialog, String callbackId, DkStoreBookDetail dkStoreBookDetail) {
        this.controller = storePageController;
        this.progressDialog = progressDialog;
        this.callbackId = callbackId;
        this.bookDetail = dkStoreBookDetail;
    }

    @Override
    public void onItemUpdated(BookshelfBook item) {
        DkCloudStorage.get().queryBookManifest(item.getBookUuid(), new ManifestCallback(this, item));
    }

    @Override
    public void onItemRemoved(String message) {
        // Unlike BookDetailCacheCallback, this does no null check, so progressDialog must be
        // non-null.
        this.progressDialog.dismiss();
        // Reports status 2 with an array that alternates keys and values: result 2 and the
        // message.
        this.controller.web_notifyWeb(this.callbackId, Integer.valueOf(2), new Object[]{"result", Integer.valueOf(2), "message", message});
        // An empty or null message skips the toast but is still sent to the page.
        if (!TextUtils.isEmpty(message)) {
            DkToast.makeText(this.controller.getContext(), message, 1).show();
        }
    }
}
