package com.evlerio.reader.ui.store;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.StoreApi;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.cloud.BookManifestListener;
import com.evlerio.reader.domain.cloud.DkCloudBookManifest;
import com.evlerio.reader.ui.general.FileTransferPrompter;

/**
 * Fetches a shelf book that is only in the cloud: its manifest first, whose answer the listener hears.
 */
public class CloudBookDownloader {
    private static final CloudBookDownloader sInstance = new CloudBookDownloader();

    public static CloudBookDownloader get() {
        return sInstance;
    }

    public void download(Book book, BookManifestListener listener, FileTransferPrompter.FlowChargingTransferChoice choice) {
        if (book == null) {
            listener.onManifestError(null, "");
            return;
        }
        new ManifestSession(book.getBookUuid(), listener).open();
    }

    public static class ManifestSession extends WebSession {
        final String bookUuid;
        final BookManifestListener listener;
        WebResult<DkCloudBookManifest> result = new WebResult<>();

        public ManifestSession(String bookUuid, BookManifestListener listener) {
            this.bookUuid = bookUuid;
            this.listener = listener;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new StoreApi(this, AccountManager.get().getAccount()).getBookManifest(bookUuid);
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0) {
                listener.onManifestOk(bookUuid, result.value);
            } else {
                listener.onManifestError(bookUuid, result.message);
            }
        }

        @Override
        protected void onSessionFailed() {
            listener.onManifestError(bookUuid, getErrorMessage());
        }
    }
}
