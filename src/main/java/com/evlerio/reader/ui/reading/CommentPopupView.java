package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

/**
 * The tip page of the comment panel's book, over the reader; the panel refreshes when it goes.
 */
class CommentPopupView extends StorePageController {
    final CommentPopupCallback callback;

    CommentPopupView(CommentPopupCallback callback, ManagedContext context, String bookId) {
        super(context);
        this.callback = callback;
        loadUrl(ServiceUrls.get().getTipUrl(bookId, null));
    }

    @Override
    protected void onDetachFromStub() {
        super.onDetachFromStub();
        getContentView().post(new RefreshRunnable(this));
    }
}
