/*
 * Turns a confirm dialog's answer into a web callback: OK enables auto-pay on the book and reports
 * status 0 with result 0, while No and cancel leave the book unchanged and report status 2 with
 * result 2.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.AppDialog;
import com.evlerio.core.app.DialogResultListener;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.domain.bookshelf.Book;

class ShelfConfirmListener implements DialogResultListener {
    final StorePageController pageController;
    final Book book;
    final String callbackId;

    ShelfConfirmListener(StorePageController storePageController, Book book, String callbackId) {
        this.pageController = storePageController;
        this.book = book;
        this.callbackId = callbackId;
    }

    @Override // com.evlerio.core.app.DialogResultListener
    public void onOk(AppDialog dlg) {
        // A new ValueHolder set to false goes with each call, as in ShelfChoiceListener, and
        // nothing here reads it afterwards.
        this.book.setAutoPay(true, new ValueHolder<>(false));
        this.pageController.web_notifyWeb(this.callbackId, 0, "result", 0);
    }

    @Override // com.evlerio.core.app.DialogResultListener
    public void onNo(AppDialog dlg) {
        this.pageController.web_notifyWeb(this.callbackId, 2, "result", 2);
    }

    @Override // com.evlerio.core.app.DialogResultListener
    public void onCancel(AppDialog dlg) {
        // Canceling the dialog is answered exactly like choosing No.
        this.pageController.web_notifyWeb(this.callbackId, 2, "result", 2);
    }
}
