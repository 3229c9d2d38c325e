/*
 * Completes an ordered-book download once the user picks a transfer option. The order info comes
 * from the OrderCreationSession result, and the store detail and download task are reached through
 * PurchaseAccountListener. Declining replies with status 4; agreeing adds the ordered book to the
 * shelf.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.common.webservices.evlerio.OrderInfo;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.domain.bookshelf.BookshelfManager;
import com.evlerio.reader.ui.general.FileTransferPrompter;
import com.evlerio.reader.ui.general.TransferChoiceListener;

class OrderChoiceHandler implements TransferChoiceListener {
    final OrderCreationSession parent;

    OrderChoiceHandler(OrderCreationSession igVar) {
        this.parent = igVar;
    }

    public void onChoice(boolean z, FileTransferPrompter.FlowChargingTransferChoice flowChargingTransferChoice) {
        if (!z) {
            this.parent.accountListener.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.accountListener.parent.downloadTask.msgId, 4);
            return;
        }
        // The session's result value is cast to OrderInfo, so it must hold one by the time this
        // choice arrives.
        Book book = BookshelfManager.get().addOrderedBook(this.parent.accountListener.detail, (OrderInfo) this.parent.result.value, flowChargingTransferChoice.wifiOnly());
        // If addOrderedBook returns null, status 2 is reported. Otherwise the trace id is set and
        // status 0 is sent back.
        if (book != null) {
            book.setTraceId(this.parent.accountListener.parent.downloadTask.traceId);
            this.parent.accountListener.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.accountListener.parent.downloadTask.msgId, 0, "result", Integer.valueOf(0));
            return;
        }
        this.parent.accountListener.parent.downloadTask.parent.bridge.controller.web_notifyWeb(this.parent.accountListener.parent.downloadTask.msgId, 2, "result", Integer.valueOf(2));
    }
}
