/*
 * Once the account query succeeds, opens a URL for the reading panel. Ad-wall addresses open the
 * sign-in panel instead. Other URLs load in a StorePageController, shown as a popup when
 * transparent or pushed smoothly as a half page. A failed query, a missing context or a missing
 * feature does nothing.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.app.ViewContext;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountQueryListener;
import com.evlerio.reader.ui.general.web.StorePageController;

import java.util.regex.Pattern;

class UrlPopupCallback implements AccountQueryListener {
    final ReadingPanel panel;
    final String url;

    UrlPopupCallback(ReadingPanel readingPanel, String str) {
        this.panel = readingPanel;
        this.url = str;
    }

    @Override
    public void onQueryAccountOk(Account account) {
        ViewContext viewContext = ManagedContext.from(this.panel.getContext());
        if (viewContext != null) {
            ReaderFeature readerFeature = viewContext.queryFeature(ReaderFeature.class);
            if (readerFeature != null) {
                // A plain substring search: any URL containing this path, even with a query string
                // after it, takes the sign-in route and is never loaded.
                if (Pattern.compile("/hs/user/ad-wall").matcher(this.url).find()) {
                    readerFeature.showSignInPanel(null);
                    return;
                }
                StorePageController storePageController = new StorePageController(viewContext);
                storePageController.loadUrl(this.url);
                // Checked after loadUrl, so transparent() reflects the controller with the URL
                // already set.
                if (storePageController.transparent()) {
                    readerFeature.showPopup(storePageController);
                    return;
                } else {
                    readerFeature.pushHalfPageSmoothly(storePageController, null);
                    return;
                }
            }
        }
    }

    @Override
    public void onQueryAccountError(Account account, String str) {
    }
}
