/*
 * Click handler for the recharge entry: it records a "recharge" click, builds a store page for the
 * recharge URL and shows it as a popup on the host's view context. It builds the page at once
 * rather than handing the host a callable.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;

import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.ui.general.web.StorePageController;

class RechargeClickListener implements View.OnClickListener {
    final PersonalController host;

    RechargeClickListener(PersonalController host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PersonalController.recordClick(this.host, "recharge");
        StorePageController page = new StorePageController(this.host.getContext());
        page.loadUrl(ServiceUrls.get().getRechargeUrl());
        this.host.viewContext.showPopup(page);
    }
}
