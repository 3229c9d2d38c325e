package com.evlerio.reader.ui.general.web;

import com.evlerio.core.app.ConfirmDialog;
import com.evlerio.core.app.ConfirmListener;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.domain.bookshelf.ShelfBook;

/**
 * Only OK changes the book, passing true, and reports status 0 with result 0. No and Cancel both
 * report status 2 and result 2 and leave the book untouched.
 */
class ShelfConfirmListener implements ConfirmListener {
    final StorePageController pageController;
    final ShelfBook book;
    final String callbackId;

    ShelfConfirmListener(StorePageController storePageController, ShelfBook book, String callbackId) {
        this.pageController = storePageController;
        this.book = book;
        this.callbackId = callbackId;
    }

    @Override // com.evlerio.core.app.ConfirmListener
    public void onOk(ConfirmDialog dlg) {
        this.book.a(true, new ValueHolder<>(false));
        this.pageController.web_notifyWeb(this.callbackId, 0, "result", 0);
    }

    @Override // com.evlerio.core.app.ConfirmListener
    public void onNo(ConfirmDialog dlg) {
        this.pageController.web_notifyWeb(this.callbackId, 2, "result", 2);
    }

    @Override // com.evlerio.core.app.ConfirmListener
    public void onCancel(ConfirmDialog dlg) {
        this.pageController.web_notifyWeb(this.callbackId, 2, "result", 2);
    }
}
