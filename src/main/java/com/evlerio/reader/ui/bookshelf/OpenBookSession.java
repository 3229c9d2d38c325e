/*
 * Looks up a book by id through the upload API in a web session and opens the returned value in
 * the reader feature. onSessionTry stores the query result in a field, and onSessionSucceeded
 * reads it afterwards. A nonzero result code and a failed session both show the same fail-to-open
 * toast.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.SessionConfig;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.ui.general.DkToast;
import com.evlerio.res.Strings;

class OpenBookSession extends WebSession {
    final BookshelfController bookshelf;
    final String bookId;
    final ReaderFeature readerFeature;
    WebResult<String> result;

    OpenBookSession(BookshelfController controller, SessionConfig sessionConfig, String str, ReaderFeature readerFeature) {
        super(sessionConfig);
        // Starts with an empty result, so the field is non-null before the query replaces it.
        this.result = new WebResult<>();
        this.bookshelf = controller;
        this.bookId = str;
        this.readerFeature = readerFeature;
    }

    @Override
    protected void onSessionTry() throws Exception {
        this.result = new BookUploadApi(this, null).queryBook(this.bookId);
    }

    @Override
    protected void onSessionSucceeded() {
        // Only code 0 counts as success, and the result value is then passed on as the book to
        // open.
        if (this.result.code == 0) {
            this.readerFeature.openBook(this.result.value, null);
        } else {
            DkToast.makeText(this.bookshelf.getContext(), Strings.reading__shared__fail_to_open_book, 0).show();
        }
    }

    @Override
    protected void onSessionFailed() {
        DkToast.makeText(this.bookshelf.getContext(), Strings.reading__shared__fail_to_open_book, 0).show();
    }
}
