/*
 * Bookshelf listener passed by DownloadClickListener when it adds the current book to the
 * bookshelf. Once the book entry is updated, it refreshes the controller's add-to-bookshelf view,
 * loads the book's detail page URL into a new StorePageController built on the menu's context, and
 * pushes that page through the ReaderFeature. Removals are ignored.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.bookshelf.BookshelfChangeListener;
import com.evlerio.reader.domain.bookshelf.BookshelfBook;
import com.evlerio.reader.ui.general.web.StorePageController;

class PurchaseCallback implements BookshelfChangeListener {
    final DownloadClickListener downloadListener;

    PurchaseCallback(DownloadClickListener downloadListener) {
        super();
        this.downloadListener = downloadListener;
    }

    @Override
    public void onItemRemoved(String bookId) {
    }

    @Override
    public void onItemUpdated(BookshelfBook item) {
        this.downloadListener.menu.controller.refreshAddBookshelfView(item);
        StorePageController storePageController = new StorePageController(
                ManagedContext.from(this.downloadListener.menu.getContext()));
        // The detail URL is built from the id of the updated bookshelf item.
        storePageController.loadUrl(ServiceUrls.get().getBookDetailUrl(item.getBookId()));
        this.downloadListener.menu.getContext().queryFeature(ReaderFeature.class).pushPageSmoothly(storePageController, null);
    }
}
