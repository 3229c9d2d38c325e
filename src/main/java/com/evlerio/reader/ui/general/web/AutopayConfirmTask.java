/*
 * Saves the reading view's current autopay permission on the book being read. This happens only
 * when the dispatcher's payload names that book and the book is a serial; otherwise nothing
 * changes.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.core.sys.ValueHolder;
import com.evlerio.reader.domain.bookshelf.Book;
import com.evlerio.reader.ui.reading.ReadingFeature;

class AutopayConfirmTask implements ThrowingRunnable {
    final AutopayConfirmDispatcher parent;

    AutopayConfirmTask(AutopayConfirmDispatcher autopayConfirmDispatcher) {
        this.parent = autopayConfirmDispatcher;
    }

    public void run() throws Exception {
        // The feature is looked up through the controller's context; when it is absent the task
        // does nothing.
        ReadingFeature readingFeature = (ReadingFeature) this.parent.bridge.controller.getContext().queryFeature(ReadingFeature.class);
        if (readingFeature != null) {
            Book book = readingFeature.getReadingBook();
            // Only the book currently being read accepts the confirmation
            if (TextUtils.equals(book.getBookUuid(), this.parent.payload) && book.isSerial()) {
                boolean allowed = readingFeature.isAutoPayAllowed();
                DiagnosticLogger.get().log(LogLevel.EVENT, "autopay", "confirm(allowed: %s, book: %s(%s))", allowed + "", book.getTitle(), this.parent.payload);
                // The permission is logged first, then wrapped in a ValueHolder and set on the
                // book, and flush is called only after the set.
                book.setAutoPay(new ValueHolder<>(Boolean.valueOf(allowed)));
                book.flush();
            }
        }
    }
}
