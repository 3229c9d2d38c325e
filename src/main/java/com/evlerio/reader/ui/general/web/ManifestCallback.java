/*
 * Continues a store download once the book's cloud manifest arrives. On success it closes the
 * progress dialog and, when a certification is present, stores DRM data from it on the bookshelf
 * book. It then hands the book to the controller's downloadChapter with the callback id and detail
 * carried by DownloadCallback. On error it closes the dialog, reports status 2 with the message to
 * the page, and toasts any non-empty message.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.core.sys.ByteCodec;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.domain.bookshelf.BookDrmInfo;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.domain.cloud.BookManifestListener;
import com.evlerio.reader.domain.cloud.DkCloudBookManifest;
import com.evlerio.reader.ui.general.DkToast;

class ManifestCallback implements BookManifestListener {
    final BookshelfBook book;
    final DownloadCallback downloadCallback;

    ManifestCallback(DownloadCallback downloadCallback, BookshelfBook book) {
        this.downloadCallback = downloadCallback;
        this.book = book;
    }

    @Override
    public void onManifestOk(String bookId, DkCloudBookManifest dkCloudBookManifest) {
        this.downloadCallback.progressDialog.dismiss();
        // Attach the manifest's certification to the book before downloading.
        if (dkCloudBookManifest.getBookCertification() != null && dkCloudBookManifest.getBookCertification().keyData.length > 0
                && dkCloudBookManifest.getBookCertification().signatureData.length > 0) {
            // The DRM info is built from the device id version and the certificate id. Its data is
            // the key data and the signature data, each encoded with ByteCodec and joined by a
            // newline, and the last argument is 0L. A null certification short-circuits before the
            // arrays are read, and an empty array in either field skips this block.
            BookDrmInfo drmInfo = new BookDrmInfo(ReaderEnv.get().getDeviceIdVersion(), dkCloudBookManifest.getBookCertification().certId,
                    ByteCodec.encode(dkCloudBookManifest.getBookCertification().keyData) + "\n"
                    + ByteCodec.encode(dkCloudBookManifest.getBookCertification().signatureData), 0L);
            this.book.setDrmInfo(drmInfo);
            // With DRM data attached, the limit type is set to NONE, and the book is flushed
            // before the chapter download starts.
            this.book.setLimitType(BookLimitType.NONE);
            this.book.flush();
        }
        // This runs even without a certification. The item must be a BookFile (a store book of
        // chapters) or the cast throws.
        this.downloadCallback.controller.downloadChapter((BookFile) this.book, this.downloadCallback.callbackId, this.downloadCallback.bookDetail);
    }

    @Override
    public void onManifestError(String bookId, String message) {
        this.downloadCallback.progressDialog.dismiss();
        // This is the same failure report as DownloadCallback.onItemRemoved, so the page gets one
        // shape for both failures.
        this.downloadCallback.controller.web_notifyWeb(this.downloadCallback.callbackId, Integer.valueOf(2), new Object[]{"result", Integer.valueOf(2), "message", message});
        if (!TextUtils.isEmpty(message)) {
            DkToast.makeText(this.downloadCallback.controller.getContext(), message, 1).show();
        }
    }
}
