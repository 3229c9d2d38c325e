/*
 * Passes cloud-download events for the download task's book to the web page, under the task's
 * message id. Start reports status and result 0. Cancel and error report 2, and error also adds
 * the message.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.store.CloudBookDownloadObserver;

class CloudBookDownloadListener implements CloudBookDownloadObserver {
    final BookDetailQueryListener parent;

    CloudBookDownloadListener(BookDetailQueryListener hzVar) {
        this.parent = hzVar;
    }

    public void onDownloadCloudBookStarted() {
        Book book = BookshelfManager.get().findBook(this.parent.downloadTask.bookUuid);
        // The book may not be on the shelf; the trace id is then skipped, but the start is still
        // reported.
        if (book != null) {
            book.setTraceId(this.parent.downloadTask.traceId);
        }
        this.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.downloadTask.msgId, 0, "result", Integer.valueOf(0));
    }

    public void onDownloadCloudBookCanceled() {
        this.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.downloadTask.msgId, 2, "result", Integer.valueOf(2));
    }

    public void onDownloadCloudBookError(String str) {
        this.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.downloadTask.msgId, 2, "result", Integer.valueOf(2), "message", str);
    }
}
