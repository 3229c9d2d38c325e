/*
 * Handles a fetched serial detail. It first updates the local book file when that file reports it
 * needs the update. It then answers the web message with the detail as JSON, or with status 2 when
 * no JSON comes back.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookFile;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import org.json.JSONObject;

class FictionDetailTask implements Runnable {
    final FictionDetailCallback bookHolder;
    final DkStoreFictionDetail detail;

    FictionDetailTask(FictionDetailCallback bookHolder, DkStoreFictionDetail detail) {
        this.bookHolder = bookHolder;
        this.detail = detail;
    }

    public void run() {
        Book book = BookshelfManager.get().findBook(this.bookHolder.bookId);
        // Only a BookFile can take the update; any other book, or none, goes straight to the
        // reply.
        if ((book instanceof BookFile) && ((BookFile) book).needsUpdate(this.detail)) {
            ((BookFile) book).updateDetail(this.detail);
        }
        JSONObject jsonSerialDetail = this.bookHolder.parent.bridge.controller.jsonSerialDetail(this.detail);
        // A null from jsonSerialDetail leads to status 2 with no payload.
        if (jsonSerialDetail != null) {
            this.bookHolder.parent.bridge.controller.web_notifyWeb(this.bookHolder.msgId, 0, jsonSerialDetail);
        } else {
            this.bookHolder.parent.bridge.controller.web_notifyWeb(this.bookHolder.msgId, 2);
        }
    }
}
