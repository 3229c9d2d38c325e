package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.domain.bookshelf.BookDownloadJob;

/**
 * Tells the page 0 once a book's download runs, 2 if its files can't be listed.
 */
class ChapterDownloadCallback implements ResultCallback<BookDownloadJob> {
    final StorePageController controller;
    final String msgId;

    ChapterDownloadCallback(StorePageController controller, String msgId) {
        this.controller = controller;
        this.msgId = msgId;
    }

    @Override
    public void run(BookDownloadJob job) {
        this.controller.web_notifyWeb(this.msgId, job == null ? 2 : 0, "result", job == null ? 2 : 0);
    }
}
