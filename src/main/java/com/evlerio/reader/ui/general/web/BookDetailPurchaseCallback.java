/*
 * Continues a store purchase once the user proceeds. It opens the flow-charging prompt in the
 * bridge's context and passes the user's answer to a FlowChargeChoiceHandler, which keeps this
 * callback to reach the stored detail and download task.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.ui.bookshelf.FlowChargingPrompter;
import com.evlerio.reader.ui.store.ProceedCallback;

class BookDetailPurchaseCallback implements ProceedCallback {
    final BookDetailQueryListener parent;
    final DkStoreBookDetail detail;

    BookDetailPurchaseCallback(BookDetailQueryListener hzVar, DkStoreBookDetail dkStoreBookDetail) {
        this.parent = hzVar;
        this.detail = dkStoreBookDetail;
    }

    public void proceed() {
        FlowChargingPrompter.prompt(this.parent.downloadTask.parent.bridge.controller.getContext(), 0, new FlowChargeChoiceHandler(this));
    }

    /**
     * Cancel does nothing, so no reply is sent to the web page from this callback.
     */
    public void cancel() {
    }
}
