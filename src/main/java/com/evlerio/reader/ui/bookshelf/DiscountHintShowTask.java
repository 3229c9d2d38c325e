/*
 * Deferred step that DiscountHintTask passes to ReaderFeature.goHome; when it runs, it shows the
 * prepared hint Controller as a popup through the same ReaderFeature.
 */
package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.Controller;
import com.evlerio.reader.ReaderFeature;

class DiscountHintShowTask implements Runnable {
    final DiscountHintTask owner;
    final ReaderFeature feature;
    final Controller dialog;

    DiscountHintShowTask(DiscountHintTask task, ReaderFeature readerFeature, Controller hintDialog) {
        owner = task;
        feature = readerFeature;
        dialog = hintDialog;
    }

    @Override
    public void run() {
        feature.showPopup(dialog);
    }
}
