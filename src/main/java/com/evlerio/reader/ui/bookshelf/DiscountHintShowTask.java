package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.BaseView;
import com.evlerio.reader.ReaderFeature;

/**
 * Shows the hint popup through the reader feature.
 */
class DiscountHintShowTask implements Runnable {
    final DiscountHintTask owner;
    final ReaderFeature feature;
    final BaseView dialog;

    DiscountHintShowTask(DiscountHintTask task, ReaderFeature readerFeature, BaseView hintDialog) {
        owner = task;
        feature = readerFeature;
        dialog = hintDialog;
    }

    @Override
    public void run() {
        feature.showPopup(dialog);
    }
}
