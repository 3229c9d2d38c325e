package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.TaskRunner;
import com.evlerio.reader.domain.store.BookDetailCallback;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;

/**
 * Hears the serial detail that a page's querySerialDetail asked for; a failed fetch is answered
 * with code 2 and no payload.
 */
class FictionDetailCallback implements BookDetailCallback {
    final SerialDetailQuery parent;
    final String bookId;
    final String msgId;

    FictionDetailCallback(SerialDetailQuery parent, String bookId, String msgId) {
        this.parent = parent;
        this.bookId = bookId;
        this.msgId = msgId;
    }

    @Override
    public void onFetchBookDetailOk(DkStoreItem item) {
        TaskRunner.post(new FictionDetailTask(this, (DkStoreFictionDetail) item));
    }

    @Override
    public void onFetchBookDetailError(String message) {
        parent.bridge.controller.web_notifyWeb(msgId, 2);
    }
}
