/*
 * Last step of the tip flow: it receives the exchanged result, builds the tip URL from it and
 * loads it in a new StorePageController. It then records a tip click statistic and shows the
 * controller as a smooth popup.
 */
package com.evlerio.reader.ui.reading;

import com.evlerio.core.app.ManagedContext;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.ui.general.web.StorePageController;

class TipExchangeCallback implements ResultCallback {
    final TipAccountCallback accountCallback;

    TipExchangeCallback(TipAccountCallback tipAccountCallback) {
        this.accountCallback = tipAccountCallback;
    }

    @Override
    public void run(Object bookId) {
        // The result object must be a String; any other type throws ClassCastException at this
        // cast.
        showTipPopup((String) bookId);
    }

    public void showTipPopup(String url) {
        StorePageController storePageController = new StorePageController(ManagedContext.from(this.accountCallback.tipRunnable.clickListener.menuView.getContext()));
        // The received string is not loaded as-is; getTipUrl, with a null second argument, turns
        // it into the page address.
        storePageController.loadUrl(ServiceUrls.get().getTipUrl(url, null));
        Statistics.get().trackEvent("tip", "click", "reading_menu_tip_entrance", true);
        this.accountCallback.tipRunnable.clickListener.menuView.getContext().queryFeature(ReaderFeature.class).showPopupSmoothly(storePageController, null);
    }
}
