package com.evlerio.reader.ui.bookshelf;

import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ReaderFeature;

/**
 * Opens the sign-in panel over the shelf.
 */
class SignInPanelRunnable implements Runnable {
    final ReaderFeature readerFeature;
    final ViewContext context;

    SignInPanelRunnable(ReaderFeature readerFeature, ViewContext context) {
        this.readerFeature = readerFeature;
        this.context = context;
    }

    @Override
    public void run() {
        readerFeature.pushHalfPageSmoothly(new SignInStatusController(context), null);
    }
}
