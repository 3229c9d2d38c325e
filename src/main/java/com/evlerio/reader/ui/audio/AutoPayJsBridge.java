/*
 * JavaScript bridge for the store page opened by PurchaseAccountListener. When the page confirms
 * auto-pay for a book, it copies the controller's mAutoPayNextTime choice into that book's
 * auto-pay setting and saves the book.
 */
package com.evlerio.reader.ui.audio;

import android.webkit.JavascriptInterface;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.ui.general.web.JsBridge;

class AutoPayJsBridge extends JsBridge {
    final AutoPayStorePage owner;

    AutoPayJsBridge(AutoPayStorePage owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    @JavascriptInterface
    public void confirmAutoPay(String bookID) {
        // Only a confirmation for the book reached through the owner chain is applied, and other
        // IDs are ignored. A null bookID throws NullPointerException here.
        if (bookID.equals(owner.owner.owner.book.getBookId())) {
            DiagnosticLogger.get().log(LogLevel.EVENT, "autopay", "confirm(allowed: %s, book: %s(%s))", owner.owner.owner.controller.mAutoPayNextTime + "", owner.owner.owner.book.getTitle(), bookID);
            // The stored value comes from the controller's current choice, not from the page, so
            // the checkbox state at confirmation time wins.
            owner.owner.owner.book.setAutoPay(new ValueHolder<Boolean>(owner.owner.owner.controller.mAutoPayNextTime));
            owner.owner.owner.book.saveChanges();
        }
    }
}
