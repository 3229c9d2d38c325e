/*
 * Result callback for the id exchange. It opens the detail page for the returned book id in a
 * store page controller, pushed as a half page over the ending view.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

class ExchangeResultCallback implements ResultCallback {
    final ExchangeClickListener clickListener;

    ExchangeResultCallback(ExchangeClickListener exchangeClickListener) {
        this.clickListener = exchangeClickListener;
    }

    @Override
    public void run(Object bookId) {
        // The result is cast to String, so the exchange must deliver the book id as a String or
        // this throws ClassCastException.
        openStorePage((String) bookId);
    }

    public void openStorePage(String bookId) {
        StorePageController storePageController = new StorePageController(ManagedContext.from(this.clickListener.endView.getContext()));
        storePageController.loadUrl(ServiceUrls.get().getBookDetailUrl(bookId));
        this.clickListener.endView.readerFeature.pushHalfPageSmoothly(storePageController, null);
    }
}
