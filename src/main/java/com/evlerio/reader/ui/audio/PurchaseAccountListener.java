/*
 * Runs once the account query succeeds and opens the store page for url. It builds an
 * AutoPayStorePage around this listener, whose owner chain gives the page's JS bridge the chapter
 * view's book and controller. It loads the URL, then shows the page as a popup if it is
 * transparent and pushes it as a half page otherwise. Query errors are ignored.
 */
package com.evlerio.reader.ui.audio;

import com.evlerio.core.app.ViewContext;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.web.StorePageController;

class PurchaseAccountListener implements AccountQueryListener {
    final ChapterNotPurchasedView owner;
    final String url;

    PurchaseAccountListener(ChapterNotPurchasedView owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        ViewContext viewContext = ManagedContext.from(owner.getContext());
        // Without a managed view context, no page is created.
        if (viewContext == null) {
            return;
        }

        StorePageController controller = new AutoPayStorePage(this, viewContext);

        controller.loadUrl(url);

        final ReaderFeature feature = viewContext.queryFeature(ReaderFeature.class);
        // Without a ReaderFeature, the page is loaded but never shown.
        if (feature != null) {
            if (controller.transparent()) {
                feature.showPopup(controller);
            } else {
                feature.pushHalfPageSmoothly(controller, null);
            }
        }
    }

    @Override
    public void onQueryAccountError(Account account, String error) {
    }
}
