/*
 * Click handler for the purchased entry: it records a "purchased" click, then hands
 * PurchasedPageCallable to the host's showPurchasePage rather than showPage.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

class PurchasedClickListener implements View.OnClickListener {
    final PersonalController host;

    PurchasedClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "purchased");
        PersonalController.showPurchasePage(this.host, false, new PurchasedPageCallable(this));
    }
}
