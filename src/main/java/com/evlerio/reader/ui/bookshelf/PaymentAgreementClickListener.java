/*
 * Click handler that opens the payment agreement web page as a half page over the sign-in status
 * controller, then records a click statistic.
 */
package com.evlerio.reader.ui.bookshelf;

import android.view.View;

import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.statistics.Statistics;
import com.evlerio.reader.ui.general.web.StorePageController;

class PaymentAgreementClickListener implements View.OnClickListener {
    final SignInStatusController controller;

    PaymentAgreementClickListener(SignInStatusController signInStatusController) {
        this.controller = signInStatusController;
    }

    @Override
    public void onClick(View v) {
        // A new web page controller is made from the controller's context for each click and loads
        // the agreement address from ServiceUrls.
        StorePageController storePage = StorePageController.createWebPage(this.controller.getContext());
        storePage.loadUrl(ServiceUrls.get().getPaymentAgreementUrl());
        this.controller.pageNavigator.pushHalfPageSmoothly(storePage, null);
        // The click is reported after the page is pushed, with fixed event fields.
        Statistics.get().reportEvent("click", "pos:1053_4-125961.1082_1-125963*cnt:0_0", "92452_1053");
    }
}
