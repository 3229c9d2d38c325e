/*
 * Acts on the user's transfer choice for a book bought through BookDetailPurchaseCallback.
 * Agreeing adds the store detail to the shelf with the chosen wifi-only setting, tags the book
 * with the task's trace id and replies with status 0. Declining replies with status 4.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.general.FileTransferPrompter;
import com.evlerio.reader.ui.general.TransferChoiceListener;

class FlowChargeChoiceHandler implements TransferChoiceListener {
    final BookDetailPurchaseCallback parent;

    FlowChargeChoiceHandler(BookDetailPurchaseCallback bookDetailPurchaseCallback) {
        this.parent = bookDetailPurchaseCallback;
    }

    public void onChoice(boolean z, FileTransferPrompter.FlowChargingTransferChoice flowChargingTransferChoice) {
        if (z) {
            BookshelfManager.get().addBook(this.parent.detail, flowChargingTransferChoice.wifiOnly()).setTraceId(this.parent.parent.downloadTask.traceId);
            this.parent.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.parent.downloadTask.msgId, 0, "result", Integer.valueOf(0));
            return;
        }
        this.parent.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.parent.downloadTask.msgId, 4);
    }
}
