/*
 * Handles the second step of a linear-book download request from the web page, using the values
 * LinearBookMessageParser read. When params carry a detail object, it goes straight to
 * downloadLinearBook. Otherwise the detail is queried by uuid, and a BookDetailQueryListener
 * continues through this task's msgId, bookUuid and traceId.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.domain.store.DkStoreBookDetail;

import org.json.JSONObject;

class LinearBookDownloadTask implements ThrowingRunnable {
    final LinearBookMessageParser parent;
    final JSONObject params;
    final String msgId;
    final String state;
    final String bookUuid;
    final String traceId;

    LinearBookDownloadTask(LinearBookMessageParser parent, JSONObject params, String msgId, String state, String bookUuid, String traceId) {
        this.parent = parent;
        this.params = params;
        this.msgId = msgId;
        this.state = state;
        this.bookUuid = bookUuid;
        this.traceId = traceId;
    }

    public void run() throws Exception {
        DkStoreBookDetail dkStoreBookDetail;
        if (this.params.has("detail")) {
            // If detail is present but is not an object, getJSONObject throws, and run passes the
            // exception on.
            dkStoreBookDetail = new DkStoreBookDetail(this.params.getJSONObject("detail"));
        } else {
            dkStoreBookDetail = null;
        }
        if (dkStoreBookDetail != null) {
            this.parent.bridge.controller.downloadLinearBook(this.msgId, this.state, this.bookUuid, dkStoreBookDetail, this.traceId);
        } else {
            // No detail in the message: fetch it from the store first
            this.parent.bridge.controller.queryBookDetail(this.bookUuid, new BookDetailQueryListener(this), true);
        }
    }
}
